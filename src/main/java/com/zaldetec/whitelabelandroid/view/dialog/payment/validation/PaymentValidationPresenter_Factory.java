package com.zaldetec.whitelabelandroid.view.dialog.payment.validation;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;

import f.a.c_2;

import g.a.a;

/**
 * Builds PaymentValidationPresenter from a provider of TwoFactorUseCase.
 */
public final class PaymentValidationPresenter_Factory implements c_2<PaymentValidationPresenter> {
  private final a<TwoFactorUseCase> repositoryProvider;

  public PaymentValidationPresenter_Factory(a<TwoFactorUseCase> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static PaymentValidationPresenter_Factory create(
      a<TwoFactorUseCase> repositoryProvider) {
    return new PaymentValidationPresenter_Factory(repositoryProvider);
  }

  public static PaymentValidationPresenter newInstance(a<TwoFactorUseCase> repositoryProvider) {
    // A new presenter is made each time, with the repository read from the provider at that
    // moment.
    return new PaymentValidationPresenter(repositoryProvider.get());
  }

  @Override
  public PaymentValidationPresenter get() {
    return newInstance(repositoryProvider);
  }
}
