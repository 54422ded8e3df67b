/*
 * Builds OndatoVerificationPresenter instances for Dagger. Both get() and the static newPresenter
 * call get() on both providers each time, so every call yields a new presenter holding whatever
 * interactor and two-factor use case the providers return at that moment.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ondato;

import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OndatoPresenterFactory implements Factory<OndatoVerificationPresenter> {
  private final Provider<ProfileInteractor> userRepositoryProvider;

  private final Provider<TwoFactorUseCase> schedulerProvider;

  public OndatoPresenterFactory(Provider<ProfileInteractor> userRepositoryProvider, Provider<TwoFactorUseCase> schedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OndatoVerificationPresenter get() {
    return newPresenter(userRepositoryProvider, schedulerProvider);
  }

  /**
   * Only wraps the providers; no dependency is resolved until get is called.
   */
  public static OndatoPresenterFactory create(Provider<ProfileInteractor> userRepositoryProvider, Provider<TwoFactorUseCase> schedulerProvider) {
    return new OndatoPresenterFactory(userRepositoryProvider, schedulerProvider);
  }

  public static OndatoVerificationPresenter newPresenter(Provider<ProfileInteractor> userRepositoryProvider, Provider<TwoFactorUseCase> schedulerProvider) {
    return new OndatoVerificationPresenter(userRepositoryProvider.get(), schedulerProvider.get());
  }
}
