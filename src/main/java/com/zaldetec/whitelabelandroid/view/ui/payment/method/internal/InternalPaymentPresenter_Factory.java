/*
 * Dagger factory for InternalPaymentPresenter. It holds one provider for each of the five
 * constructor arguments, and every get() call takes a value from each provider and builds a new
 * presenter. create wraps the providers in a factory, and provideInstance does the building, so
 * code holding the providers can create a presenter without a factory. The field names do not
 * match their types: sessionProvider supplies RequestOptions and schedulerProvider supplies
 * SecureStorage.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.internal;

import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TransferInteractor;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalPaymentPresenter_Factory
    implements Factory<InternalPaymentPresenter> {
  private final Provider<TransferInteractor> transactionRepositoryProvider;

  private final Provider<CustomerAccountsUseCase> accountRepositoryProvider;

  private final Provider<StringProvider> resourcesProvider;

  private final Provider<RequestOptions> sessionProvider;

  private final Provider<SecureStorage> schedulerProvider;

  public InternalPaymentPresenter_Factory(
      Provider<TransferInteractor> transactionRepositoryProvider,
      Provider<CustomerAccountsUseCase> accountRepositoryProvider,
      Provider<StringProvider> resourcesProvider,
      Provider<RequestOptions> sessionProvider,
      Provider<SecureStorage> schedulerProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InternalPaymentPresenter get() {
    // Each call returns a new presenter rather than a cached one.
    return provideInstance(
        transactionRepositoryProvider,
        accountRepositoryProvider,
        resourcesProvider,
        sessionProvider,
        schedulerProvider);
  }

  public static InternalPaymentPresenter_Factory create(
      Provider<TransferInteractor> transactionRepositoryProvider,
      Provider<CustomerAccountsUseCase> accountRepositoryProvider,
      Provider<StringProvider> resourcesProvider,
      Provider<RequestOptions> sessionProvider,
      Provider<SecureStorage> schedulerProvider) {
    return new InternalPaymentPresenter_Factory(
        transactionRepositoryProvider,
        accountRepositoryProvider,
        resourcesProvider,
        sessionProvider,
        schedulerProvider);
  }

  public static InternalPaymentPresenter provideInstance(
      Provider<TransferInteractor> transactionRepositoryProvider,
      Provider<CustomerAccountsUseCase> accountRepositoryProvider,
      Provider<StringProvider> resourcesProvider,
      Provider<RequestOptions> sessionProvider,
      Provider<SecureStorage> schedulerProvider) {
    // The arguments follow the constructor's order: interactor, account use case, string provider,
    // request options and secure storage.
    return new InternalPaymentPresenter(
        transactionRepositoryProvider.get(),
        accountRepositoryProvider.get(),
        resourcesProvider.get(),
        sessionProvider.get(),
        schedulerProvider.get());
  }
}
