/*
 * Forwards edits of the amount field to the activity. afterTextChanged calls onFieldTextChanged so
 * the send button state is refreshed after each change, while the other two callbacks hand their
 * arguments to TextWatcherUtils.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.accounts;

import android.text.Editable;

import com.zaldetec.whitelabelandroid.view.base.TextWatcherListener;
import com.zaldetec.whitelabelandroid.view.base.TextWatcherUtils;

public final class AmountTextWatcher implements TextWatcherListener {
    /**
     * Keeps a strong reference to the activity for as long as the watcher is registered.
     */
    private final AccountPaymentActivity activity;

    public AmountTextWatcher(AccountPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        activity.onFieldTextChanged(editable);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatcherUtils.notifyBeforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherUtils.notifyTextChanged(this, s, start, before, count);
    }

}
