/*
 * Watches the amount field and, after each edit, calls CardPaymentActivity.onAmountChanged, so the
 * send button's enabled state follows the amount as it is typed.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.card;

import android.text.Editable;

import com.zaldetec.whitelabelandroid.view.base.TextWatcherListener;
import com.zaldetec.whitelabelandroid.view.base.TextWatcherUtils;

public final class SendButtonTextWatcher implements TextWatcherListener {

  private final CardPaymentActivity activity;

  public SendButtonTextWatcher(CardPaymentActivity activity) {
    this.activity = activity;
  }

  @Override public final void afterTextChanged(Editable s) {
    activity.onAmountChanged(s);
  }

  /**
   * Mid-edit callbacks are relayed through TextWatcherUtils; only afterTextChanged reaches the
   * activity.
   */
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    TextWatcherUtils.notifyTextChanged(this, s, start, before, count);
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    TextWatcherUtils.notifyBeforeTextChanged(this, s, start, count, after);
  }

}
