/*
 * Dagger factory that builds an AccountPaymentInteractor from an identity repository provider and
 * an account repository provider. The constructor and create store both, get forwards to
 * newInstance, and newInstance resolves each provider once per instance built.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.domain.repository.AccountRepository;
import com.zaldetec.whitelabelandroid.domain.repository.IdentityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileAccountsUseCaseFactory implements Factory<AccountPaymentInteractor> {
    private final Provider<IdentityRepository> profileRepositoryProvider;

    private final Provider<AccountRepository> accountRepositoryProvider;

    public ProfileAccountsUseCaseFactory(Provider<IdentityRepository> profileRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static ProfileAccountsUseCaseFactory create(Provider<IdentityRepository> profileRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {
        return new ProfileAccountsUseCaseFactory(profileRepositoryProvider, accountRepositoryProvider);
    }

    public static AccountPaymentInteractor newInstance(Provider<IdentityRepository> profileRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {
        // The identity repository goes first and the account repository second;
        // CustomerAccountsUseCaseFactory passes them in the opposite order to its own constructor,
        // so keep each order when editing either.
        return new AccountPaymentInteractor(profileRepositoryProvider.get(), accountRepositoryProvider.get());
    }

    @Override
    public AccountPaymentInteractor get() {
        return newInstance(profileRepositoryProvider, accountRepositoryProvider);
    }
}
