package com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.b.c_2;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;
import com.zaldetec.whitelabelandroid.view.widget.IconTextChevronView;

/**
 * Binds each annotated view of the payment detail screen to its layout id. The superclass binds
 * the toolbar views first.
 */
public class PaymentDetailActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
  
  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target, View source) {
    super(target, source);
    
    // Each lookup finds the view by id and casts it to the field's type. The quoted field name
    // identifies the field in any lookup error.
    target.mTvTime = c_2.b(source, R.id.tvTime, "field 'mTvTime'",
        TextView.class);
    target.mCtvPaymentAmount = c_2.b(source, R.id.ctvPaymentAmount, "field 'mCtvPaymentAmount'",
        CurrencyTextView.class);
    target.mTvRate = c_2.b(source, R.id.tvRate, "field 'mTvRate'",
        TextView.class);
    target.mTvFee = c_2.b(source, R.id.tvFee, "field 'mTvFee'",
        TextView.class);
    target.mTvToLabel = c_2.b(source, R.id.tvToLabel, "field 'mTvToLabel'",
        TextView.class);
    target.mTvTo = c_2.b(source, R.id.tvTo, "field 'mTvTo'",
        TextView.class);
    target.mTvDescriptionLabel = c_2.b(source, R.id.tvDescriptionLabel, "field 'mTvDescriptionLabel'",
        TextView.class);
    target.mTvDescription = c_2.b(source, R.id.tvDescription, "field 'mTvDescription'",
        TextView.class);
    target.mPovDetails = c_2.b(source, R.id.povDetails, "field 'mPovDetails'",
        IconTextChevronView.class);
    target.mClDetailsHolder = c_2.b(source, R.id.clDetailsHolder, "field 'mClDetailsHolder'",
        ConstraintLayout.class);
    target.mSrlDetailsHolder = c_2.b(source, R.id.srlDetailsHolder, "field 'mSrlDetailsHolder'",
        SwipeRefreshLayout.class);
  }
}
