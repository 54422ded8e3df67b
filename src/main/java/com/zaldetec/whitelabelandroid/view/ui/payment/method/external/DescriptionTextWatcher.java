/*
 * Relays text edits to ExternalPaymentActivity. Only afterTextChanged does screen work: it calls
 * onDescriptionChanged with the edited text. The two other callbacks hand their arguments to
 * TextWatcherUtils. The activity registers this watcher on the payment amount view, not on the
 * description field.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.external;

import android.text.Editable;

import com.zaldetec.whitelabelandroid.view.base.TextWatcherListener;
import com.zaldetec.whitelabelandroid.view.base.TextWatcherUtils;

public final class DescriptionTextWatcher implements TextWatcherListener {
  private final ExternalPaymentActivity activity;

  public DescriptionTextWatcher(ExternalPaymentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    TextWatcherUtils.notifyTextChanged(this, charSequence, i, i2, i3);
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    TextWatcherUtils.notifyBeforeTextChanged(this, charSequence, i, i2, i3);
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    activity.onDescriptionChanged(editable);
  }
}
