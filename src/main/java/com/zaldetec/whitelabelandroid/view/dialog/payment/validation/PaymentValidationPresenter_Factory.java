/*
 * Dagger factory that builds a new PaymentValidationPresenter on every get. It resolves the
 * two-factor use case from its provider at that moment.
 */
package com.zaldetec.whitelabelandroid.view.dialog.payment.validation;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentValidationPresenter_Factory implements Factory<PaymentValidationPresenter> {
  private final Provider<TwoFactorUseCase> repositoryProvider;

  public PaymentValidationPresenter_Factory(Provider<TwoFactorUseCase> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static PaymentValidationPresenter_Factory create(
      Provider<TwoFactorUseCase> repositoryProvider) {
    return new PaymentValidationPresenter_Factory(repositoryProvider);
  }

  /**
   * Calls get on the provider once for each presenter built.
   */
  public static PaymentValidationPresenter newInstance(Provider<TwoFactorUseCase> repositoryProvider) {
    return new PaymentValidationPresenter(repositoryProvider.get());
  }

  @Override
  public PaymentValidationPresenter get() {
    return newInstance(repositoryProvider);
  }
}
