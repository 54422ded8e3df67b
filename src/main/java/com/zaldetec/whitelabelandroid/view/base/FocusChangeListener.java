/*
 * Combines Android's focus-change callback with Validatable in one type.
 */
package com.zaldetec.whitelabelandroid.view.base;

import android.view.View;

public interface FocusChangeListener extends View.OnFocusChangeListener, Validatable {
}
