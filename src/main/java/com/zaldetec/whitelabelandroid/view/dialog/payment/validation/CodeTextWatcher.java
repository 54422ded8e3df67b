/*
 * Text watcher for the confirmation-code field. After every edit it asks the owning dialog to
 * recompute whether Confirm is enabled. The before-change and on-change callbacks are passed to
 * TextWatcherUtils together with this watcher.
 */
package com.zaldetec.whitelabelandroid.view.dialog.payment.validation;

import android.text.Editable;

import com.zaldetec.whitelabelandroid.view.base.TextWatcherListener;
import com.zaldetec.whitelabelandroid.view.base.TextWatcherUtils;

public final class CodeTextWatcher implements TextWatcherListener {
    private final PaymentValidationBottomDialog dialog;

    public CodeTextWatcher(PaymentValidationBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The dialog reads the code field's current text rather than this Editable, so the outcome
        // depends only on the field's contents.
        this.dialog.updateConfirmEnabled(editable);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextWatcherUtils.notifyTextChanged(this, charSequence, i, i2, i3);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextWatcherUtils.notifyBeforeTextChanged(this, charSequence, i, i2, i3);
    }

}
