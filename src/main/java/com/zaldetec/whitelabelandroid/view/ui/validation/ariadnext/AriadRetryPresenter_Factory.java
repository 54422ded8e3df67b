package com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext;

import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates AriadRetryPresenter through Dagger's Factory. get and newInstance pull a
 * ProfileInteractor from the provider at call time, so each get yields a new presenter. create
 * only wraps the provider.
 */
public final class AriadRetryPresenter_Factory implements Factory<AriadRetryPresenter> {
  private final Provider<ProfileInteractor> repositoryProvider;

  public AriadRetryPresenter_Factory(Provider<ProfileInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AriadRetryPresenter get() {
    return newInstance(repositoryProvider);
  }

  public static AriadRetryPresenter_Factory create(Provider<ProfileInteractor> repositoryProvider) {
    return new AriadRetryPresenter_Factory(repositoryProvider);
  }

  public static AriadRetryPresenter newInstance(Provider<ProfileInteractor> repositoryProvider) {
    return new AriadRetryPresenter(repositoryProvider.get());
  }
}
