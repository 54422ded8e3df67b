/*
 * Dagger factory that builds a TwoFactorPresenter from providers of TwoFactorUseCase and
 * SecureStorage.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.twoauth;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorPresenterFactory implements Factory<TwoFactorPresenter> {
    /**
     * The two providers are kept and only read when a presenter is built, not when the factory is
     * created.
     */
    private final Provider<TwoFactorUseCase> twoFactorUseCaseProvider;
    private final Provider<SecureStorage> secureStorageProvider;
    
    public TwoFactorPresenterFactory(Provider<TwoFactorUseCase> twoFactorUseCaseProvider, Provider<SecureStorage> secureStorageProvider) {
        this.twoFactorUseCaseProvider = twoFactorUseCaseProvider;
        this.secureStorageProvider = secureStorageProvider;
    }

    public static TwoFactorPresenterFactory create(Provider<TwoFactorUseCase> twoFactorUseCaseProvider, Provider<SecureStorage> secureStorageProvider) {
        return new TwoFactorPresenterFactory(twoFactorUseCaseProvider, secureStorageProvider);
    }

    /**
     * Reads both providers on each call, use case first, and passes them to the presenter's
     * constructor in that order, so each get() returns a new TwoFactorPresenter.
     */
    public static TwoFactorPresenter newInstance(Provider<TwoFactorUseCase> twoFactorUseCaseProvider, Provider<SecureStorage> secureStorageProvider) {
        return new TwoFactorPresenter(twoFactorUseCaseProvider.get(), secureStorageProvider.get());
    }

    @Override
    public TwoFactorPresenter get() {
        return newInstance(twoFactorUseCaseProvider, secureStorageProvider);
    }
}
