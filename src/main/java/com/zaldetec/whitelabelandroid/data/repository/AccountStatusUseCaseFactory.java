/*
 * Dagger factory for AccountStatusUseCase: create wraps a FlagSource provider, get delegates to
 * newInstance, and newInstance pulls the source and hands it to the constructor.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.domain.repository.FlagSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountStatusUseCaseFactory implements Factory<AccountStatusUseCase> {
    private final Provider<FlagSource> repositoryProvider;

    public AccountStatusUseCaseFactory(Provider<FlagSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static AccountStatusUseCaseFactory create(Provider<FlagSource> repositoryProvider) {
        return new AccountStatusUseCaseFactory(repositoryProvider);
    }

    /**
     * Asks the provider for a FlagSource on every call, so whether use cases share one source
     * depends on how the provider is scoped.
     */
    public static AccountStatusUseCase newInstance(Provider<FlagSource> repositoryProvider) {
        return new AccountStatusUseCase(repositoryProvider.get());
    }

    @Override
    public AccountStatusUseCase get() {
        return newInstance(repositoryProvider);
    }
}
