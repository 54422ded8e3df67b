/*
 * Fills the four status-view fields of a PaymentStatusBottomDialog by looking up their ids in the
 * given root view and casting each to its field type. Every lookup is required, so a missing id or
 * a mismatched view type fails when this binding is constructed.
 */
package com.zaldetec.whitelabelandroid.view.dialog.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldetec.whitelabelandroid.R;

public class PaymentStatusBottomDialog_ViewBinding implements Unbinder {

    public PaymentStatusBottomDialog_ViewBinding(PaymentStatusBottomDialog target, View source) {
        // The quoted field name only labels the error raised when this lookup fails.
        target.mLavStatus = Utils.findRequiredViewAsType(source, R.id.lavStatus, "field 'mLavStatus'", LottieAnimationView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
        target.mBtnOkay = Utils.findRequiredViewAsType(source, R.id.btnOkay, "field 'mBtnOkay'", Button.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", Button.class);
    }

    public void unbind() {}
}
