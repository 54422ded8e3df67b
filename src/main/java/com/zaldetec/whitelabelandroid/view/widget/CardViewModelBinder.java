/*
 * Injects a CardUseCase into a CardCardView by assigning the view's package-visible balanceService
 * field directly.
 */
package com.zaldetec.whitelabelandroid.view.widget;

import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;

public final class CardViewModelBinder {
    public static void bindCard(CardCardView cardView, CardUseCase balanceService) {
        cardView.balanceService = balanceService;
    }
}
