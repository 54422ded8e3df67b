/*
 * Declares a single callback that receives a changed boolean value.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.accounts.filter.listener;

public interface BooleanListener {
    void onValueChanged(boolean value);
}
