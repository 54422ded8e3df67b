/*
 * Creates SetupCompletedPresenter through Dagger's Factory. get and the static newInstance both
 * pull a ProfileInteractor from the provider at call time, so each get builds a new presenter with
 * whatever the provider returns at that moment. create only wraps the provider.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.setupcompleted;

import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupCompletedPresenter_Factory implements Factory<SetupCompletedPresenter> {
  private final Provider<ProfileInteractor> repositoryProvider;

  public SetupCompletedPresenter_Factory(Provider<ProfileInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetupCompletedPresenter get() {
    return newInstance(repositoryProvider);
  }

  public static SetupCompletedPresenter_Factory create(Provider<ProfileInteractor> repositoryProvider) {
    return new SetupCompletedPresenter_Factory(repositoryProvider);
  }

  public static SetupCompletedPresenter newInstance(Provider<ProfileInteractor> repositoryProvider) {
    return new SetupCompletedPresenter(repositoryProvider.get());
  }
}
