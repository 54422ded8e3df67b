/*
 * Dagger factory that builds CardTransactionsPresenter from a provider of CardUseCase.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.enabletransactions;

import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardTransactionsPresenter_Factory implements Factory<CardTransactionsPresenter> {
  private final Provider<CardUseCase> cardUseCaseProvider;

  public CardTransactionsPresenter_Factory(Provider<CardUseCase> cardUseCaseProvider) {
    this.cardUseCaseProvider = cardUseCaseProvider;
  }

  @Override
  public CardTransactionsPresenter get() {
    // Each call builds a new presenter through newInstance.
    return newInstance(cardUseCaseProvider);
  }

  public static CardTransactionsPresenter_Factory create(Provider<CardUseCase> cardUseCaseProvider) {
    return new CardTransactionsPresenter_Factory(cardUseCaseProvider);
  }

  /**
   * Resolves the provider when called and passes the use case to the constructor; create returns
   * the factory without resolving anything.
   */
  public static CardTransactionsPresenter newInstance(Provider<CardUseCase> cardUseCaseProvider) {
    return new CardTransactionsPresenter(cardUseCaseProvider.get());
  }
}
