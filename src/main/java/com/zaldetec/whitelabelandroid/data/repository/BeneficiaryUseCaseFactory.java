/*
 * Dagger factory for BeneficiaryUseCase: create stores a BeneficiaryRepository provider, and each
 * get() builds a new use case through newInstance.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.domain.repository.BeneficiaryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeneficiaryUseCaseFactory implements Factory<BeneficiaryUseCase> {
    private final Provider<BeneficiaryRepository> repositoryProvider;

    public BeneficiaryUseCaseFactory(Provider<BeneficiaryRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static BeneficiaryUseCaseFactory create(Provider<BeneficiaryRepository> repositoryProvider) {
        return new BeneficiaryUseCaseFactory(repositoryProvider);
    }

    /**
     * Calls the provider once per use case built; whether use cases share a repository is left to
     * the provider's scoping.
     */
    public static BeneficiaryUseCase newInstance(Provider<BeneficiaryRepository> repositoryProvider) {
        return new BeneficiaryUseCase(repositoryProvider.get());
    }

    @Override
    public BeneficiaryUseCase get() {
        return newInstance(repositoryProvider);
    }
}
