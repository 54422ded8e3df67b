/*
 * Builds TransferInteractor instances for Dagger from providers of the transfer repository, the
 * session repository and a StringProvider, resolving them each time an instance is made.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;
import com.zaldetec.whitelabelandroid.domain.repository.SessionRepository;
import com.zaldetec.whitelabelandroid.domain.repository.TransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferInteractorFactory implements Factory<TransferInteractor> {
  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<SessionRepository> sessionManagerProvider;

  /**
   * Resolved and passed into the constructor as its third argument, transferNotifier.
   */
  private final Provider<StringProvider> transferNotifierProvider;

  public TransferInteractorFactory(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<SessionRepository> sessionManagerProvider,
      Provider<StringProvider> transferNotifierProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.transferNotifierProvider = transferNotifierProvider;
  }

  /**
   * Only wraps the three providers; none is resolved until get() or newInstance runs.
   */
  public static TransferInteractorFactory create(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<SessionRepository> sessionManagerProvider,
      Provider<StringProvider> transferNotifierProvider) {
    return new TransferInteractorFactory(
        transferRepositoryProvider, sessionManagerProvider, transferNotifierProvider);
  }

  public static TransferInteractor newInstance(
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<SessionRepository> sessionManagerProvider,
      Provider<StringProvider> transferNotifierProvider) {
    // Calls get() on each provider in argument order, so each new interactor gets whatever those
    // providers return at that moment.
    return new TransferInteractor(
        transferRepositoryProvider.get(), sessionManagerProvider.get(), transferNotifierProvider.get());
  }

  @Override
  public TransferInteractor get() {
    // Delegates to newInstance, so each call returns a separate TransferInteractor.
    return newInstance(
        transferRepositoryProvider, sessionManagerProvider, transferNotifierProvider);
  }
}
