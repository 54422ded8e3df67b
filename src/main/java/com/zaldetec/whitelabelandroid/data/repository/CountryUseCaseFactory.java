/*
 * Dagger factory for CountryUseCase: create wraps a CountryRepository provider, get calls
 * newInstance, and newInstance pulls the repository and passes it to the constructor.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.domain.repository.CountryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryUseCaseFactory implements Factory<CountryUseCase> {
    private final Provider<CountryRepository> repositoryProvider;

    public CountryUseCaseFactory(Provider<CountryRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CountryUseCaseFactory create(Provider<CountryRepository> repositoryProvider) {
        return new CountryUseCaseFactory(repositoryProvider);
    }

    /**
     * The provider is queried on every call, so reuse of one repository depends on its scoping.
     */
    public static CountryUseCase newInstance(Provider<CountryRepository> repositoryProvider) {
        return new CountryUseCase(repositoryProvider.get());
    }

    @Override
    public CountryUseCase get() {
        return newInstance(repositoryProvider);
    }
}
