package com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext;

import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates AriadNextPresenter through Dagger's Factory. get and newInstance pull a
 * ProfileInteractor from the provider on each call, so every get builds a new presenter. create
 * only wraps the provider.
 */
public final class AriadNextPresenter_Factory implements Factory<AriadNextPresenter> {
  private final Provider<ProfileInteractor> repositoryProvider;

  public AriadNextPresenter_Factory(Provider<ProfileInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AriadNextPresenter get() {
    return newInstance(repositoryProvider);
  }

  public static AriadNextPresenter_Factory create(Provider<ProfileInteractor> repositoryProvider) {
    return new AriadNextPresenter_Factory(repositoryProvider);
  }

  public static AriadNextPresenter newInstance(Provider<ProfileInteractor> repositoryProvider) {
    return new AriadNextPresenter(repositoryProvider.get());
  }
}
