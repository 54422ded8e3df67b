/*
 * Dagger factory for LoginPresenter: every get() builds a new presenter around a TwoFactorUseCase
 * fetched from the provider at that moment.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.login;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new LoginPresenter for each get() call.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<TwoFactorUseCase> twoFactorUseCaseProvider;

  public LoginPresenter_Factory(Provider<TwoFactorUseCase> twoFactorUseCaseProvider) {
    this.twoFactorUseCaseProvider = twoFactorUseCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    // Delegates to newInstance, so injected and manual creation take the same path.
    return newInstance(twoFactorUseCaseProvider);
  }

  public static LoginPresenter_Factory create(Provider<TwoFactorUseCase> twoFactorUseCaseProvider) {
    return new LoginPresenter_Factory(twoFactorUseCaseProvider);
  }

  /**
   * Reads the provider once, so whether presenters share one use case follows the provider's
   * scope.
   */
  public static LoginPresenter newInstance(Provider<TwoFactorUseCase> twoFactorUseCaseProvider) {
    return new LoginPresenter(twoFactorUseCaseProvider.get());
  }
}
