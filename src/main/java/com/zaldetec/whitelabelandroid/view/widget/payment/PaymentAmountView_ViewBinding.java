/*
 * Fills PaymentAmountView's seven bound fields by looking each id up under the source view and
 * casting it to the field's type. The quoted field name labels the error raised when a required
 * view is missing.
 */
package com.zaldetec.whitelabelandroid.view.widget.payment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.ButtonBarLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class PaymentAmountView_ViewBinding implements Unbinder {
  public PaymentAmountView_ViewBinding(PaymentAmountView target, View source) {
    // The spinner is cast to NDSpinner, so the layout must declare that class for sCurrency.
    target.mSCurrency = Utils.findRequiredViewAsType(source, R.id.sCurrency, "field 'mSCurrency'", NDSpinner.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'mEtAmount'", AppCompatEditText.class);
    target.mBtn100 = Utils.findRequiredViewAsType(source, R.id.btnDefault100, "field 'mBtn100'", Button.class);
    target.mBtn500 = Utils.findRequiredViewAsType(source, R.id.btnDefault500, "field 'mBtn500'", Button.class);
    target.mBtn1000 = Utils.findRequiredViewAsType(source, R.id.btnDefault1000, "field 'mBtn1000'", Button.class);
    target.mBblHolder = Utils.findRequiredViewAsType(source, R.id.bblHolder, "field 'mBblHolder'", ButtonBarLayout.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'mTvError'", TextView.class);
  }

  /**
   * Clears no references, so the fields keep their views.
   */
  public void unbind() {}
}
