/*
 * Watches the amount field and, once each edit is applied, calls
 * CardPaymentActivity.onDescriptionChanged, which runs the balance-limit check unless the field
 * has focus.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.card;

import android.text.Editable;

import com.zaldetec.whitelabelandroid.view.base.TextWatcherListener;
import com.zaldetec.whitelabelandroid.view.base.TextWatcherUtils;

public final class PaymentViewTextWatcher implements TextWatcherListener {

  private final CardPaymentActivity activity;

  public PaymentViewTextWatcher(CardPaymentActivity activity) {
    this.activity = activity;
  }

  @Override public final void afterTextChanged(Editable s) {
    activity.onDescriptionChanged(s);
  }

  /**
   * The in-progress callbacks are only relayed through TextWatcherUtils; the activity acts in
   * afterTextChanged.
   */
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    TextWatcherUtils.notifyTextChanged(this, s, start, before, count);
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    TextWatcherUtils.notifyBeforeTextChanged(this, s, start, count, after);
  }

}
