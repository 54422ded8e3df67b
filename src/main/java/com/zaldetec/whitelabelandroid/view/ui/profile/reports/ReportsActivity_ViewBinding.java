/*
 * Binds each ReportsActivity view field by looking up its layout id in the source view and casting
 * it to the field's type, after the base toolbar binding runs in super. ButterKnife's
 * findRequiredViewAsType throws, naming the field in the given description, when an id is missing
 * or the view has another type, so every one of these ids must exist in the activity layout.
 * Adding a bound field to ReportsActivity needs a matching line here.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.reports;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.creageek.segmentedbutton.SegmentedButton;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;

public class ReportsActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
    public ReportsActivity_ViewBinding(final ReportsActivity target, View source) {
        super(target, source);
        target.mSReportType = Utils.findRequiredViewAsType(source, R.id.sReportType, "field 'mSReportType'", Spinner.class);
        target.mTvTypeLabel = Utils.findRequiredViewAsType(source, R.id.tvTypeLabel, "field 'mTvTypeLabel'", TextView.class);
        target.mTvDateFromLabel = Utils.findRequiredViewAsType(source, R.id.tvDateFromLabel, "field 'mTvDateFromLabel'", TextView.class);
        target.mEtDateFrom = Utils.findRequiredViewAsType(source, R.id.etDateFrom, "field 'mEtDateFrom'", EditText.class);
        target.clContainerFrom = Utils.findRequiredViewAsType(source, R.id.clContainerFrom, "field 'clContainerFrom'", ConstraintLayout.class);
        target.mTvDateToLabel = Utils.findRequiredViewAsType(source, R.id.tvDateToLabel, "field 'mTvDateToLabel'", TextView.class);
        target.mEtDateTo = Utils.findRequiredViewAsType(source, R.id.etDateTo, "field 'mEtDateTo'", EditText.class);
        target.mBGenerate = Utils.findRequiredViewAsType(source, R.id.bGenerate, "field 'mBGenerate'", TextView.class);
        target.mClContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'mClContainer'", ConstraintLayout.class);
        target.mClDetailsContainer = Utils.findRequiredViewAsType(source, R.id.clDetailsContainer, "field 'mClDetailsContainer'", ConstraintLayout.class);
        target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'mPbLoading'", ProgressBar.class);
        target.mSFormat = Utils.findRequiredViewAsType(source, R.id.sFormat, "field 'mSFormat'", SegmentedButton.class);
        target.tvFormat = Utils.findRequiredViewAsType(source, R.id.tvFormat, "field 'tvFormat'", TextView.class);
        target.mFlGenerated = Utils.findRequiredViewAsType(source, R.id.flGenerated, "field 'mFlGenerated'", FrameLayout.class);
        target.mSMonth = Utils.findRequiredViewAsType(source, R.id.sMonth, "field 'mSMonth'", Spinner.class);
        target.mSYear = Utils.findRequiredViewAsType(source, R.id.sYear, "field 'mSYear'", Spinner.class);
        target.mClDateContainer = Utils.findRequiredViewAsType(source, R.id.clDateContainer, "field 'mClDateContainer'", ConstraintLayout.class);
        target.srlReportsLayout = Utils.findRequiredViewAsType(source, R.id.srlReportsLayout, "field 'srlReportsLayout'", SwipeRefreshLayout.class);
        target.mVsDisabled = Utils.findRequiredViewAsType(source, R.id.vsDisabled, "field 'mVsDisabled'", ViewStub.class);
    }
}
