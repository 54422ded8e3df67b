/*
 * Dagger factory for CustomerAccountsUseCase, holding one provider for accounts and one for
 * identity. The constructor and create keep them, get defers to newInstance, and newInstance takes
 * a repository from each provider for the new use case.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.domain.repository.AccountRepository;
import com.zaldetec.whitelabelandroid.domain.repository.IdentityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerAccountsUseCaseFactory implements Factory<CustomerAccountsUseCase> {
    private final Provider<AccountRepository> accountRepositoryProvider;

    private final Provider<IdentityRepository> profileRepositoryProvider;

    public CustomerAccountsUseCaseFactory(Provider<AccountRepository> accountRepositoryProvider, Provider<IdentityRepository> profileRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public static CustomerAccountsUseCaseFactory create(Provider<AccountRepository> accountRepositoryProvider, Provider<IdentityRepository> profileRepositoryProvider) {
        return new CustomerAccountsUseCaseFactory(accountRepositoryProvider, profileRepositoryProvider);
    }

    public static CustomerAccountsUseCase newInstance(Provider<AccountRepository> accountRepositoryProvider, Provider<IdentityRepository> profileRepositoryProvider) {
        // Order matters: the account repository comes first, then the identity repository,
        // matching the use case constructor; each provider is asked once per instance built.
        return new CustomerAccountsUseCase(accountRepositoryProvider.get(), profileRepositoryProvider.get());
    }

    @Override
    public CustomerAccountsUseCase get() {
        return newInstance(accountRepositoryProvider, profileRepositoryProvider);
    }
}
