/*
 * Dagger factory that builds CardActivationPresenter from a provider of TwoFactorUseCase.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail.activation;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardActivationPresenter_Factory implements Factory<CardActivationPresenter> {
  private final Provider<TwoFactorUseCase> twoFactorUseCaseProvider;

  public CardActivationPresenter_Factory(Provider<TwoFactorUseCase> twoFactorUseCaseProvider) {
    this.twoFactorUseCaseProvider = twoFactorUseCaseProvider;
  }

  @Override
  public CardActivationPresenter get() {
    // Each call builds a new presenter, asking the provider for its use case at that moment.
    return newInstance(twoFactorUseCaseProvider);
  }

  public static CardActivationPresenter_Factory create(Provider<TwoFactorUseCase> twoFactorUseCaseProvider) {
    return new CardActivationPresenter_Factory(twoFactorUseCaseProvider);
  }

  /**
   * Resolves the provider once and passes the use case to the constructor; get ends up here, while
   * create only wraps the provider.
   */
  public static CardActivationPresenter newInstance(Provider<TwoFactorUseCase> twoFactorUseCaseProvider) {
    return new CardActivationPresenter(twoFactorUseCaseProvider.get());
  }
}
