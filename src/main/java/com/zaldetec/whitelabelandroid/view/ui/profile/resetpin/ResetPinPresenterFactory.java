/*
 * Dagger factory that builds a ResetPinPresenter from a TwoFactorUseCase provider.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.resetpin;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPinPresenterFactory implements Factory<ResetPinPresenter> {

    private final Provider<TwoFactorUseCase> provider;

    public ResetPinPresenterFactory(Provider<TwoFactorUseCase> provider) {
        this.provider = provider;
    }

    public static ResetPinPresenterFactory create(Provider<TwoFactorUseCase> provider) {
        return new ResetPinPresenterFactory(provider);
    }

    /**
     * Each call reads the provider again and constructs a new presenter, so get() never hands back
     * an earlier instance.
     */
    public static ResetPinPresenter newInstance(Provider<TwoFactorUseCase> provider) {
        return new ResetPinPresenter(provider.get());
    }

    @Override
    public ResetPinPresenter get() {
        return newInstance(provider);
    }
}
