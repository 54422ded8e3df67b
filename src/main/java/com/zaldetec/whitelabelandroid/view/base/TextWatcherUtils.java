/*
 * Receives the before-change and on-change calls that TextWatcherListener's default methods
 * forward. Both bodies are empty.
 */
package com.zaldetec.whitelabelandroid.view.base;

public final class TextWatcherUtils {

    public static void notifyBeforeTextChanged(TextWatcherListener listener, CharSequence s, int start, int count, int after) {
    }

    public static void notifyTextChanged(TextWatcherListener listener, CharSequence s, int start, int count, int after) {
    }
}
