/*
 * Binds the six widgets that the activity marks with @BindView, after the parent binding has run.
 * Each one is looked up by id in the given view and cast to its type. findRequiredViewAsType fails
 * when a view is missing or has a different type, and the quoted field name is used in that
 * message.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.external;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;
import com.zaldetec.whitelabelandroid.view.widget.payment.PaymentAmountView;
import com.zaldetec.whitelabelandroid.view.widget.payment.SelectableSourceLayout;

public final class ExternalPaymentActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
  public ExternalPaymentActivity_ViewBinding(final ExternalPaymentActivity target, View view) {
    // Parent fields are bound first, so the base activity's views are set before these ones.
    super(target, view);

    target.mSlPaymentFrom = Utils.findRequiredViewAsType(view, R.id.slPaymentFrom, "field 'mSlPaymentFrom'", SelectableSourceLayout.class);

    target.mSlPaymentTo = Utils.findRequiredViewAsType(view, R.id.slPaymentTo, "field 'mSlPaymentTo'", SelectableSourceLayout.class);

    target.mTilDescription = Utils.findRequiredViewAsType(view, R.id.tilDescription, "field 'mTilDescription'", TextInputLayout.class);

    target.mBtnSendPayment = Utils.findRequiredViewAsType(view, R.id.btnSendPayment, "field 'mBtnSendPayment'", Button.class);

    target.mPaymentView = Utils.findRequiredViewAsType(view, R.id.paymentView, "field 'mPaymentView'", PaymentAmountView.class);

    target.mSExpressPayment = Utils.findRequiredViewAsType(view, R.id.sExpressPayment, "field 'mSExpressPayment'", Switch.class);
  }
}
