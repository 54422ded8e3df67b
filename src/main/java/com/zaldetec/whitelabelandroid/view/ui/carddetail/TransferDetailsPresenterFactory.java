/*
 * Builds TransferDetailsPresenter instances for Dagger from five providers, one per constructor
 * argument. get() creates a fresh presenter on every call by asking each provider for its value at
 * that moment, so nothing is cached here. The static create and newInstance methods let callers
 * build the factory, or a presenter, without an existing factory instance.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail;

import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;
import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose get() the injector calls each time a presenter is needed.
 */
public final class TransferDetailsPresenterFactory implements Factory<TransferDetailsPresenter> {
  private final Provider<CardUseCase> cardRepoProvider;
  private final Provider<CustomerAccountsUseCase> accountRepoProvider;
  private final Provider<TwoFactorUseCase> twoFactorRepoProvider;
  private final Provider<SecureStorage> sessionManagerProvider;
  /**
   * Supplies the RequestOptions whose label the presenter sends with card reference requests.
   */
  private final Provider<RequestOptions>  keyProviderProvider;

  public TransferDetailsPresenterFactory(
      Provider<CardUseCase> cardRepoProvider,
      Provider<CustomerAccountsUseCase> accountRepoProvider,
      Provider<TwoFactorUseCase> twoFactorRepoProvider,
      Provider<SecureStorage> sessionManagerProvider,
      Provider<RequestOptions> keyProviderProvider) {
    this.cardRepoProvider = cardRepoProvider;
    this.accountRepoProvider = accountRepoProvider;
    this.twoFactorRepoProvider = twoFactorRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.keyProviderProvider = keyProviderProvider;
  }

  @Override
  public TransferDetailsPresenter get() {
    // Delegates to newInstance, so both paths build presenters the same way.
    return newInstance(cardRepoProvider, accountRepoProvider, twoFactorRepoProvider, sessionManagerProvider, keyProviderProvider);
  }

  public static TransferDetailsPresenterFactory create(
      Provider<CardUseCase> cardRepoProvider,
      Provider<CustomerAccountsUseCase> accountRepoProvider,
      Provider<TwoFactorUseCase> twoFactorRepoProvider,
      Provider<SecureStorage> sessionManagerProvider,
      Provider<RequestOptions> keyProviderProvider) {
    // Only stores the providers; none of them is asked for a value until get() or newInstance
    // runs.
    return new TransferDetailsPresenterFactory(cardRepoProvider, accountRepoProvider, twoFactorRepoProvider, sessionManagerProvider, keyProviderProvider);
  }

  public static TransferDetailsPresenter newInstance(Provider<CardUseCase> cardRepoProvider, Provider<CustomerAccountsUseCase> accountRepoProvider, Provider<TwoFactorUseCase> twoFactorRepoProvider, Provider<SecureStorage> sessionManagerProvider, Provider<RequestOptions> keyProviderProvider) {
    // Provider values are pulled in constructor order: card, accounts, two-factor, secure storage,
    // then request options.
    return new TransferDetailsPresenter(cardRepoProvider.get(), accountRepoProvider.get(), twoFactorRepoProvider.get(), sessionManagerProvider.get(), keyProviderProvider.get());
  }
}
