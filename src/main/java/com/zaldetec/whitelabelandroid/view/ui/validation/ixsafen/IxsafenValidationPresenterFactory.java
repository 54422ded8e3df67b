/*
 * Dagger factory that creates an IxsafenValidationPresenter from three providers, reading each
 * provider once per presenter.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen;

import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IxsafenValidationPresenterFactory implements Factory<IxsafenValidationPresenter> {
  private final Provider<ProfileInteractor> repositoryProvider;

  private final Provider<TwoFactorUseCase> serviceProvider;

  private final Provider<StringProvider> resourcesProvider;

  public IxsafenValidationPresenterFactory(
      Provider<ProfileInteractor> repositoryProvider,
      Provider<TwoFactorUseCase> serviceProvider,
      Provider<StringProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public IxsafenValidationPresenter get() {
    // Each call builds a new presenter and pulls fresh values from the providers; nothing is
    // cached here.
    return newInstance(repositoryProvider, serviceProvider, resourcesProvider);
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static IxsafenValidationPresenterFactory create(
      Provider<ProfileInteractor> repositoryProvider,
      Provider<TwoFactorUseCase> serviceProvider,
      Provider<StringProvider> resourcesProvider) {
    return new IxsafenValidationPresenterFactory(
        repositoryProvider, serviceProvider, resourcesProvider);
  }

  public static IxsafenValidationPresenter newInstance(
      Provider<ProfileInteractor> repositoryProvider,
      Provider<TwoFactorUseCase> serviceProvider,
      Provider<StringProvider> resourcesProvider) {
    // The providers are read in argument order: profile interactor, then two-factor use case, then
    // string provider.
    return new IxsafenValidationPresenter(
        repositoryProvider.get(), serviceProvider.get(), resourcesProvider.get());
  }
}
