/*
 * Creates CardPaymentPresenter instances for Dagger from four providers. The providers are stored
 * without being read. Each get() goes through newInstance, which reads every provider at that
 * moment and calls the constructor in its argument order. create is the static way to build the
 * factory itself.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.card;

import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TransferInteractor;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardPaymentPresenterFactory implements Factory<CardPaymentPresenter> {
  /**
   * Providers are kept unresolved, so whatever scoping they apply decides whether instances are
   * shared.
   */
  private final Provider<CustomerAccountsUseCase> accountRepositoryProvider;
  private final Provider<TransferInteractor> transferRepositoryProvider;
  private final Provider<RequestOptions> requestOptionsProvider;
  private final Provider<SecureStorage> secureStorageProvider;

  public CardPaymentPresenterFactory(
      Provider<CustomerAccountsUseCase> accountRepositoryProvider,
      Provider<TransferInteractor> transferRepositoryProvider,
      Provider<RequestOptions> requestOptionsProvider,
      Provider<SecureStorage> secureStorageProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.requestOptionsProvider = requestOptionsProvider;
    this.secureStorageProvider = secureStorageProvider;
  }

  /**
   * Builds a new presenter on every call; the factory itself keeps no instance.
   */
  @Override
  public CardPaymentPresenter get() {
    return newInstance(accountRepositoryProvider, transferRepositoryProvider, requestOptionsProvider, secureStorageProvider);
  }

  public static CardPaymentPresenterFactory create(
      Provider<CustomerAccountsUseCase> accountRepositoryProvider,
      Provider<TransferInteractor> transferRepositoryProvider,
      Provider<RequestOptions> requestOptionsProvider,
      Provider<SecureStorage> secureStorageProvider) {
    return new CardPaymentPresenterFactory(accountRepositoryProvider, transferRepositoryProvider, requestOptionsProvider, secureStorageProvider);
  }

  /**
   * Arguments map in constructor order: accounts, transfers, request options, secure storage.
   */
  public static CardPaymentPresenter newInstance(
      Provider<CustomerAccountsUseCase> accountRepositoryProvider,
      Provider<TransferInteractor> transferRepositoryProvider,
      Provider<RequestOptions> requestOptionsProvider,
      Provider<SecureStorage> secureStorageProvider) {
    return new CardPaymentPresenter(accountRepositoryProvider.get(), transferRepositoryProvider.get(), requestOptionsProvider.get(), secureStorageProvider.get());
  }
}
