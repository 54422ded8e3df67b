/*
 * Attaches the five views of the card payment layout to CardPaymentActivity's fields by id, after
 * the base toolbar binding has run.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.card;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;
import com.zaldetec.whitelabelandroid.view.widget.payment.PaymentAmountView;
import com.zaldetec.whitelabelandroid.view.widget.payment.SelectableSourceLayout;

public class CardPaymentActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {

  public CardPaymentActivity_ViewBinding(CardPaymentActivity target, View source) {
    // The base binding runs first, so its own views are attached before these.
    super(target, source);

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted field name appears in that message. Direct assignment works because the
    // fields are package-private and share this package.
    target.mSlPaymentFrom = Utils.findRequiredViewAsType(source, R.id.slPaymentFrom, "field 'mSlPaymentFrom'", SelectableSourceLayout.class);
    target.mSlPaymentTo = Utils.findRequiredViewAsType(source, R.id.slPaymentTo, "field 'mSlPaymentTo'", SelectableSourceLayout.class);
    target.mPaymentView = Utils.findRequiredViewAsType(source, R.id.paymentView, "field 'mPaymentView'", PaymentAmountView.class);
    target.mTilDescription = Utils.findRequiredViewAsType(source, R.id.tilDescription, "field 'mTilDescription'", TextInputLayout.class);
    target.mBtnSendPayment = Utils.findRequiredViewAsType(source, R.id.btnSendPayment, "field 'mBtnSendPayment'", Button.class);
  }
}
