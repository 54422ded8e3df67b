/*
 * Creates SplashPresenter through Dagger's Factory. get and newInstance read a TwoFactorUseCase
 * from the provider at each call, so every get yields a new presenter. create only wraps the
 * provider.
 */
package com.zaldetec.whitelabelandroid.view.ui.splash;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<TwoFactorUseCase> repositoryProvider;

  public SplashPresenter_Factory(Provider<TwoFactorUseCase> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashPresenter get() {
    return newInstance(repositoryProvider);
  }

  public static SplashPresenter_Factory create(Provider<TwoFactorUseCase> repositoryProvider) {
    return new SplashPresenter_Factory(repositoryProvider);
  }

  public static SplashPresenter newInstance(Provider<TwoFactorUseCase> repositoryProvider) {
    return new SplashPresenter(repositoryProvider.get());
  }
}
