/*
 * Dagger factory that builds an OtpPresenter from a RequestOptions provider and a TwoFactorUseCase
 * provider.
 */
package com.zaldetec.whitelabelandroid.view.ui.otp;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpPresenter_Factory implements Factory<OtpPresenter> {
  private final Provider<RequestOptions> authServiceProvider;

  private final Provider<TwoFactorUseCase> otpServiceProvider;

  public OtpPresenter_Factory(Provider<RequestOptions> authServiceProvider, Provider<TwoFactorUseCase> otpServiceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.otpServiceProvider = otpServiceProvider;
  }

  @Override
  public OtpPresenter get() {
    // Creates a new presenter on every call; whether its two dependencies are shared depends on
    // what the providers return.
    return newInstance(authServiceProvider, otpServiceProvider);
  }

  public static OtpPresenter_Factory create(Provider<RequestOptions> authServiceProvider, Provider<TwoFactorUseCase> otpServiceProvider) {
    return new OtpPresenter_Factory(authServiceProvider, otpServiceProvider);
  }

  /**
   * Each provider is asked once, in constructor order, for this one presenter.
   */
  public static OtpPresenter newInstance(Provider<RequestOptions> authServiceProvider, Provider<TwoFactorUseCase> otpServiceProvider) {
    return new OtpPresenter(authServiceProvider.get(), otpServiceProvider.get());
  }
}
