package com.zaldetec.whitelabelandroid.view.ui.profile.twoauth;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;

import f.a.c_2;

import g.a.a;

/**
 * Creates a new TwoFactorPresenter on each get(), taking both dependencies from their providers at
 * that moment.
 */
public final class TwoFactorPresenterFactory implements c_2<TwoFactorPresenter> {
    private final a<TwoFactorUseCase> twoFactorUseCaseProvider;
    private final a<SecureStorage> secureStorageProvider;
    
    public TwoFactorPresenterFactory(a<TwoFactorUseCase> twoFactorUseCaseProvider, a<SecureStorage> secureStorageProvider) {
        this.twoFactorUseCaseProvider = twoFactorUseCaseProvider;
        this.secureStorageProvider = secureStorageProvider;
    }

    public static TwoFactorPresenterFactory create(a<TwoFactorUseCase> twoFactorUseCaseProvider, a<SecureStorage> secureStorageProvider) {
        return new TwoFactorPresenterFactory(twoFactorUseCaseProvider, secureStorageProvider);
    }

    public static TwoFactorPresenter newInstance(a<TwoFactorUseCase> twoFactorUseCaseProvider, a<SecureStorage> secureStorageProvider) {
        return new TwoFactorPresenter(twoFactorUseCaseProvider.get(), secureStorageProvider.get());
    }

    @Override
    public TwoFactorPresenter get() {
        return newInstance(twoFactorUseCaseProvider, secureStorageProvider);
    }
}
