/*
 * Dagger Factory that builds a CardSourcePresenter from a CardUseCase provider. Each get call
 * builds a new presenter and resolves the provider at that moment.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.card;

import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardSourcePresenter_Factory implements Factory<CardSourcePresenter> {
  private final Provider<CardUseCase> cardRepositoryProvider;

  public CardSourcePresenter_Factory(Provider<CardUseCase> cardRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public CardSourcePresenter get() {
    // get and the static newInstance share the same construction path.
    return newInstance(cardRepositoryProvider);
  }

  public static CardSourcePresenter_Factory create(
      Provider<CardUseCase> cardRepositoryProvider) {
    return new CardSourcePresenter_Factory(cardRepositoryProvider);
  }

  public static CardSourcePresenter newInstance(Provider<CardUseCase> cardRepositoryProvider) {
    // The provider is resolved only here, so a CardUseCase is obtained only when a presenter is
    // built.
    return new CardSourcePresenter(cardRepositoryProvider.get());
  }
}
