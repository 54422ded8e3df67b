/*
 * Dagger factory for TwoFactorUseCase holding four providers: account, session, identity and
 * secure storage. The constructor and create store them, get forwards to newInstance, and
 * newInstance resolves each provider once and passes the results to the use case constructor.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.domain.repository.AccountRepository;
import com.zaldetec.whitelabelandroid.domain.repository.IdentityRepository;
import com.zaldetec.whitelabelandroid.domain.repository.SessionRepository;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorUseCaseFactory implements Factory<TwoFactorUseCase> {

    private final Provider<AccountRepository> accountRepositoryProvider;

    private final Provider<SessionRepository> authRepositoryProvider;

    private final Provider<IdentityRepository> profileRepositoryProvider;
    
    /**
     * Supplies the SecureStorage that the use case reads for the saved username and writes for the
     * user secret.
     */
    private final Provider<SecureStorage> deviceRepositoryProvider;

    public TwoFactorUseCaseFactory(Provider<AccountRepository> accountRepositoryProvider, Provider<SessionRepository> authRepositoryProvider, Provider<IdentityRepository> profileRepositoryProvider, Provider<SecureStorage> deviceRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
    }

    public static TwoFactorUseCaseFactory create(Provider<AccountRepository> accountRepositoryProvider, Provider<SessionRepository> authRepositoryProvider, Provider<IdentityRepository> profileRepositoryProvider, Provider<SecureStorage> deviceRepositoryProvider) {
        return new TwoFactorUseCaseFactory(accountRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, deviceRepositoryProvider);
    }

    public static TwoFactorUseCase newInstance(Provider<AccountRepository> accountRepositoryProvider, Provider<SessionRepository> authRepositoryProvider, Provider<IdentityRepository> profileRepositoryProvider, Provider<SecureStorage> deviceRepositoryProvider) {
        // Arguments must follow the constructor's order: account, session, identity, then secure
        // storage; since the four types differ, a wrong order fails to compile.
        return new TwoFactorUseCase(accountRepositoryProvider.get(), authRepositoryProvider.get(), profileRepositoryProvider.get(), deviceRepositoryProvider.get());
    }

    @Override
    public TwoFactorUseCase get() {
        // Every call builds a new TwoFactorUseCase; any sharing of repositories comes from the
        // providers.
        return newInstance(accountRepositoryProvider, authRepositoryProvider, profileRepositoryProvider, deviceRepositoryProvider);
    }
}
