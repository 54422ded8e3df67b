/*
 * Dagger factory that builds ExternalPaymentPresenter from five providers. create wraps the
 * providers in a factory. Each get call asks every provider for a value and builds a new presenter
 * through newInstance, so presenters are not shared between calls. The provider order matches the
 * presenter constructor: country use case, transfer interactor, accounts use case, request
 * options, secure storage.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.external;

import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.data.repository.CountryUseCase;
import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TransferInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalPaymentPresenterFactory implements Factory<ExternalPaymentPresenter> {
    private final Provider<CountryUseCase> symbolRepositoryProvider;

    private final Provider<TransferInteractor> transferRepositoryProvider;

    private final Provider<CustomerAccountsUseCase> accountRepositoryProvider;

    private final Provider<RequestOptions> authProvider;

    private final Provider<SecureStorage> schedulerProvider;

    /**
     * The providers are stored without being resolved, so the dependencies are fetched again on
     * each get.
     */
    public ExternalPaymentPresenterFactory(Provider<CountryUseCase> symbolRepositoryProvider, Provider<TransferInteractor> transferRepositoryProvider, Provider<CustomerAccountsUseCase> accountRepositoryProvider, Provider<RequestOptions> authProvider, Provider<SecureStorage> schedulerProvider) {  
        this.symbolRepositoryProvider = symbolRepositoryProvider;
        this.transferRepositoryProvider = transferRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.authProvider = authProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ExternalPaymentPresenter get() {  
        // Delegates to newInstance, so both ways of building a presenter work the same.
        return newInstance(symbolRepositoryProvider, transferRepositoryProvider, accountRepositoryProvider, authProvider, schedulerProvider);
    }

    public static ExternalPaymentPresenterFactory create(Provider<CountryUseCase> symbolRepositoryProvider, Provider<TransferInteractor> transferRepositoryProvider, Provider<CustomerAccountsUseCase> accountRepositoryProvider, Provider<RequestOptions> authProvider, Provider<SecureStorage> schedulerProvider) {  
        return new ExternalPaymentPresenterFactory(symbolRepositoryProvider, transferRepositoryProvider, accountRepositoryProvider, authProvider, schedulerProvider);
    }

    public static ExternalPaymentPresenter newInstance(Provider<CountryUseCase> symbolRepositoryProvider, Provider<TransferInteractor> transferRepositoryProvider, Provider<CustomerAccountsUseCase> accountRepositoryProvider, Provider<RequestOptions> authProvider, Provider<SecureStorage> schedulerProvider) {

        // Each provider is resolved once per presenter, in constructor order. A provider that
        // throws stops construction.
        return new ExternalPaymentPresenter(symbolRepositoryProvider.get(), transferRepositoryProvider.get(), accountRepositoryProvider.get(), authProvider.get(), schedulerProvider.get());
    }
}
