/*
 * Callback that AccountFilterDialog invokes with its state-to-checked map when Apply is pressed.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.accounts.filter.listener;

import java.util.HashMap;

public interface OnFiltersAppliedListener {
    void onFiltersApplied(HashMap<Integer, Boolean> filterState);
}
