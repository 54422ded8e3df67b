/*
 * Dagger factory for CreatePinPresenter: each get() reads the repository provider again and builds
 * a new presenter with it.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.createpin;

import com.zaldetec.whitelabelandroid.domain.repository.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new CreatePinPresenter for each get() call.
 */
public final class CreatePinPresenter_Factory implements Factory<CreatePinPresenter> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public CreatePinPresenter_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public CreatePinPresenter get() {
    // Whether presenters share one SessionRepository depends on how the provider is scoped, since
    // its get() is called once per presenter.
    return newInstance(sessionRepositoryProvider);
  }

  public static CreatePinPresenter_Factory create(Provider<SessionRepository> sessionRepositoryProvider) {
    return new CreatePinPresenter_Factory(sessionRepositoryProvider);
  }

  /**
   * Can be called without a factory instance; it calls the provider exactly once.
   */
  public static CreatePinPresenter newInstance(Provider<SessionRepository> sessionRepositoryProvider) {
    return new CreatePinPresenter(sessionRepositoryProvider.get());
  }
}
