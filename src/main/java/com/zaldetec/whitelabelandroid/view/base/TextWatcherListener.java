package com.zaldetec.whitelabelandroid.view.base;

import android.text.TextWatcher;

/**
 * TextWatcher with only afterTextChanged left to implement, so a lambda or method reference can be
 * one; the other two callbacks go to TextWatcherUtils.
 */
public interface TextWatcherListener extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatcherUtils.notifyBeforeTextChanged(this, s, start, count, after);
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherUtils.notifyTextChanged(this, s, start, before, count);
    }
}
