/*
 * Finds each of the five views the activity uses by its layout id and assigns it to the matching
 * field, after the parent binding has handled the toolbar views.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.internal;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;
import com.zaldetec.whitelabelandroid.view.widget.payment.PaymentAmountView;
import com.zaldetec.whitelabelandroid.view.widget.payment.SelectableSourceLayout;

public class InternalPaymentActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
  public InternalPaymentActivity_ViewBinding(InternalPaymentActivity target, View source) {
    super(target, source);

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // has a different type, and it uses the quoted field name in that message.
    target.mSlPaymentFrom = Utils.findRequiredViewAsType(source, R.id.slPaymentFrom, "field 'mSlPaymentFrom'", SelectableSourceLayout.class);
    target.mTilPaymentTo = Utils.findRequiredViewAsType(source, R.id.tilPaymentTo, "field 'mTilPaymentTo'", TextInputLayout.class);
    target.mTilDescription = Utils.findRequiredViewAsType(source, R.id.tilDescription, "field 'mTilDescription'", TextInputLayout.class);
    target.mPaymentView = Utils.findRequiredViewAsType(source, R.id.paymentView, "field 'mPaymentView'", PaymentAmountView.class);
    target.mBtnSendPayment = Utils.findRequiredViewAsType(source, R.id.btnSendPayment, "field 'mBtnSendPayment'", Button.class);
  }
}
