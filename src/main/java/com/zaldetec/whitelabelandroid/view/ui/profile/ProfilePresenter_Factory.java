/*
 * Dagger Factory that builds ProfilePresenter. The field named profileRepositoryProvider supplies
 * the TwoFactorUseCase and profileStoreProvider supplies the ProfileInteractor. They are passed in
 * the constructor's order, and each get resolves both providers and returns a new presenter.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile;

import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<TwoFactorUseCase> profileRepositoryProvider;

  private final Provider<ProfileInteractor> profileStoreProvider;

  public ProfilePresenter_Factory(Provider<TwoFactorUseCase> profileRepositoryProvider,
      Provider<ProfileInteractor> profileStoreProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  @Override
  public ProfilePresenter get() {
    // get and the static newInstance share the same construction path.
    return newInstance(profileRepositoryProvider, profileStoreProvider);
  }

  public static ProfilePresenter_Factory create(
      Provider<TwoFactorUseCase> profileRepositoryProvider,
      Provider<ProfileInteractor> profileStoreProvider) {
    return new ProfilePresenter_Factory(profileRepositoryProvider, profileStoreProvider);
  }

  public static ProfilePresenter newInstance(
      Provider<TwoFactorUseCase> profileRepositoryProvider,
      Provider<ProfileInteractor> profileStoreProvider) {
    // The constructor takes TwoFactorUseCase first and ProfileInteractor second; the two types
    // differ, so swapped providers would not compile.
    return new ProfilePresenter(profileRepositoryProvider.get(), profileStoreProvider.get());
  }
}
