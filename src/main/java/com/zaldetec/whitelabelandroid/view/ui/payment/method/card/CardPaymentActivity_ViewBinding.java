package com.zaldetec.whitelabelandroid.view.ui.payment.method.card;

import android.view.View;
import android.widget.Button;

import butterknife.b.c_2;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;
import com.zaldetec.whitelabelandroid.view.widget.payment.PaymentAmountView;
import com.zaldetec.whitelabelandroid.view.widget.payment.SelectableSourceLayout;

public class CardPaymentActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {

  public CardPaymentActivity_ViewBinding(CardPaymentActivity target, View source) {
    super(target, source);

    target.mSlPaymentFrom = c_2.b(source, R.id.slPaymentFrom, "field 'mSlPaymentFrom'", SelectableSourceLayout.class);
    target.mSlPaymentTo = c_2.b(source, R.id.slPaymentTo, "field 'mSlPaymentTo'", SelectableSourceLayout.class);
    target.mPaymentView = c_2.b(source, R.id.paymentView, "field 'mPaymentView'", PaymentAmountView.class);
    target.mTilDescription = c_2.b(source, R.id.tilDescription, "field 'mTilDescription'", TextInputLayout.class);
    target.mBtnSendPayment = c_2.b(source, R.id.btnSendPayment, "field 'mBtnSendPayment'", Button.class);
  }
}
