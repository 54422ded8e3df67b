/*
 * Dagger factory that builds AccountDetailsPresenter by calling both providers on every get(),
 * passing the interactor first and the TwoFactorUseCase second. create and newInstance are the
 * static entry points the generated component uses.
 */
package com.zaldetec.whitelabelandroid.view.ui.accountdetail;

import com.zaldetec.whitelabelandroid.data.repository.AccountPaymentInteractor;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailsPresenter_Factory implements Factory<AccountDetailsPresenter> {
    /**
     * Supplies the AccountPaymentInteractor, the presenter's first constructor argument.
     */
    private final Provider<AccountPaymentInteractor> repositoryProvider;

    /**
     * Supplies the TwoFactorUseCase, the presenter's second constructor argument, which goes to
     * the base access presenter.
     */
    private final Provider<TwoFactorUseCase> schedulerProvider;

    public AccountDetailsPresenter_Factory(Provider<AccountPaymentInteractor> repositoryProvider,
                                           Provider<TwoFactorUseCase> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public AccountDetailsPresenter get() {
        return newInstance(repositoryProvider, schedulerProvider);
    }

    public static AccountDetailsPresenter_Factory create(Provider<AccountPaymentInteractor> repositoryProvider,
                                                         Provider<TwoFactorUseCase> schedulerProvider) {
        return new AccountDetailsPresenter_Factory(repositoryProvider, schedulerProvider);
    }

    /**
     * Reads each provider once per instance, in the same order as the presenter's constructor
     * parameters.
     */
    public static AccountDetailsPresenter newInstance(Provider<AccountPaymentInteractor> repositoryProvider,
                                                      Provider<TwoFactorUseCase> schedulerProvider) {
        return new AccountDetailsPresenter(
                repositoryProvider.get(), schedulerProvider.get());
    }
}
