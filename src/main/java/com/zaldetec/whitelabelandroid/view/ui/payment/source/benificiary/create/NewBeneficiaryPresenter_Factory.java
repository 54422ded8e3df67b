/*
 * Dagger factory that builds NewBeneficiaryPresenter from three providers. The providers are
 * stored unresolved, and each get call resolves all three through newInstance and returns a new
 * presenter. create is the static way to build the factory itself.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create;

import com.zaldetec.whitelabelandroid.data.repository.BeneficiaryUseCase;
import com.zaldetec.whitelabelandroid.data.repository.CountryUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TransferInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewBeneficiaryPresenter_Factory implements Factory<NewBeneficiaryPresenter> {
    /**
     * Holds providers rather than their values, so nothing is resolved until get runs.
     */
    private final Provider<CountryUseCase> countryRepositoryProvider;

    private final Provider<BeneficiaryUseCase> beneficiaryRepositoryProvider;

    private final Provider<TransferInteractor> transferRepositoryProvider;

    public NewBeneficiaryPresenter_Factory(Provider<CountryUseCase> countryRepositoryProvider,
            Provider<BeneficiaryUseCase> beneficiaryRepositoryProvider, Provider<TransferInteractor> transferRepositoryProvider) {
        this.countryRepositoryProvider = countryRepositoryProvider;
        this.beneficiaryRepositoryProvider = beneficiaryRepositoryProvider;
        this.transferRepositoryProvider = transferRepositoryProvider;
    }

    /**
     * Each call builds a fresh presenter; no instance is reused here.
     */
    @Override
    public NewBeneficiaryPresenter get() {
        return newInstance(countryRepositoryProvider, beneficiaryRepositoryProvider, transferRepositoryProvider);
    }

    /**
     * Forwards to the constructor; no provider is called yet.
     */
    public static NewBeneficiaryPresenter_Factory create(Provider<CountryUseCase> countryRepositoryProvider,
                                                         Provider<BeneficiaryUseCase> beneficiaryRepositoryProvider,
                                                         Provider<TransferInteractor> transferRepositoryProvider) {
        return new NewBeneficiaryPresenter_Factory(countryRepositoryProvider,
                beneficiaryRepositoryProvider,
                transferRepositoryProvider);
    }

    /**
     * Java evaluates arguments left to right, so the country, beneficiary and transfer providers
     * are each resolved once, in that order.
     */
    public static NewBeneficiaryPresenter newInstance(Provider<CountryUseCase> countryRepositoryProvider,
                                                      Provider<BeneficiaryUseCase> beneficiaryRepositoryProvider,
                                                      Provider<TransferInteractor> transferRepositoryProvider) {
        return new NewBeneficiaryPresenter(countryRepositoryProvider.get(),
                beneficiaryRepositoryProvider.get(),
                transferRepositoryProvider.get());
    }
}
