package com.zaldetec.whitelabelandroid.view.base;

import android.text.TextWatcher;

/**
 * Marker type over TextWatcher.
 */
public interface TextWatcherListener extends TextWatcher {
}
