/*
 * Injects a CardUseCase into a CardSourceView by writing the view's package-visible balanceService
 * field directly.
 */
package com.zaldetec.whitelabelandroid.view.widget;

import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;

public final class CardSourceViewBinder {
    public static void bindSource(CardSourceView cardView, CardUseCase balanceService) {
        cardView.balanceService = balanceService;
    }
}
