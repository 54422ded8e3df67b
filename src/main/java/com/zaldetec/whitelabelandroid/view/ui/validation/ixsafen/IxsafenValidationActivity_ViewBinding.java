/*
 * Binds the activity's view fields: each required id is looked up in the source view and cast to
 * the field's type. A missing id or a wrong type fails, with the field name from the description
 * string. unbind leaves all fields set.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldetec.whitelabelandroid.R;

public class IxsafenValidationActivity_ViewBinding implements Unbinder {
    /**
     * The lookups are independent, so their order does not matter. All eight fields are assigned
     * before the constructor returns.
     */
    public IxsafenValidationActivity_ViewBinding(IxsafenValidationActivity target, View source) {
        target.mBtnStart = Utils.findRequiredViewAsType(source, R.id.btnStart, "field 'mBtnStart'", Button.class);
        target.mLavStatus = Utils.findRequiredViewAsType(source, R.id.lavStatus, "field 'mLavStatus'", LottieAnimationView.class);
        target.mBtnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'mBtnLogout'", Button.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'mTvSubTitle'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
        target.flEmptyScreen = Utils.findRequiredViewAsType(source, R.id.flEmptyScreen, "field 'flEmptyScreen'", FrameLayout.class);
        target.srlAccountLayout = Utils.findRequiredViewAsType(source, R.id.srlAccountLayout, "field 'srlAccountLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Nothing is cleared here, so the activity keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
