/*
 * Connects PaymentDetailActivity's view fields to the inflated layout. After the inherited
 * bindings are set up, each field is looked up by its view ID inside source and cast to its
 * declared type. Utils.findRequiredViewAsType throws when an ID is absent or holds a view of
 * another type, so the layout must contain every one of these views. The quoted field name appears
 * in that error message. Any new annotated field in the activity needs a matching lookup here.
 */
package com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;
import com.zaldetec.whitelabelandroid.view.widget.IconTextChevronView;

public class PaymentDetailActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
  
  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target, View source) {
    // Inherited fields are bound before the ones below.
    super(target, source);
    
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'",
        TextView.class);
    target.mCtvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.ctvPaymentAmount, "field 'mCtvPaymentAmount'",
        CurrencyTextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'mTvRate'",
        TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'mTvFee'",
        TextView.class);
    target.mTvToLabel = Utils.findRequiredViewAsType(source, R.id.tvToLabel, "field 'mTvToLabel'",
        TextView.class);
    target.mTvTo = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'mTvTo'",
        TextView.class);
    target.mTvDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.tvDescriptionLabel, "field 'mTvDescriptionLabel'",
        TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'mTvDescription'",
        TextView.class);
    // The declared type must match the custom widget class used in the layout, or the type check
    // throws.
    target.mPovDetails = Utils.findRequiredViewAsType(source, R.id.povDetails, "field 'mPovDetails'",
        IconTextChevronView.class);
    target.mClDetailsHolder = Utils.findRequiredViewAsType(source, R.id.clDetailsHolder, "field 'mClDetailsHolder'",
        ConstraintLayout.class);
    target.mSrlDetailsHolder = Utils.findRequiredViewAsType(source, R.id.srlDetailsHolder, "field 'mSrlDetailsHolder'",
        SwipeRefreshLayout.class);
  }
}
