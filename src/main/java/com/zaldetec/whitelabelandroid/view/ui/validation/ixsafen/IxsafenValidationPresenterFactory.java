package com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen;

import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;

import f.a.c_2;

import g.a.a;

/**
 * Each get() builds a new presenter and pulls each dependency from its provider at that moment.
 */
public final class IxsafenValidationPresenterFactory implements c_2<IxsafenValidationPresenter> {
  private final a<ProfileInteractor> repositoryProvider;

  private final a<TwoFactorUseCase> serviceProvider;

  private final a<StringProvider> resourcesProvider;

  public IxsafenValidationPresenterFactory(
      a<ProfileInteractor> repositoryProvider,
      a<TwoFactorUseCase> serviceProvider,
      a<StringProvider> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public IxsafenValidationPresenter get() {
    return newInstance(repositoryProvider, serviceProvider, resourcesProvider);
  }

  public static IxsafenValidationPresenterFactory create(
      a<ProfileInteractor> repositoryProvider,
      a<TwoFactorUseCase> serviceProvider,
      a<StringProvider> resourcesProvider) {
    return new IxsafenValidationPresenterFactory(
        repositoryProvider, serviceProvider, resourcesProvider);
  }

  public static IxsafenValidationPresenter newInstance(
      a<ProfileInteractor> repositoryProvider,
      a<TwoFactorUseCase> serviceProvider,
      a<StringProvider> resourcesProvider) {
    return new IxsafenValidationPresenter(
        repositoryProvider.get(), serviceProvider.get(), resourcesProvider.get());
  }
}
