package com.zaldetec.whitelabelandroid.view.ui.profile.resetpin;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;

import f.a.c_2;

import g.a.a;

/**
 * Creates a new ResetPinPresenter on each get(), using the use case current at that moment.
 */
public final class ResetPinPresenterFactory implements c_2<ResetPinPresenter> {

    private final a<TwoFactorUseCase> provider;

    public ResetPinPresenterFactory(a<TwoFactorUseCase> provider) {
        this.provider = provider;
    }

    public static ResetPinPresenterFactory create(a<TwoFactorUseCase> provider) {
        return new ResetPinPresenterFactory(provider);
    }

    public static ResetPinPresenter newInstance(a<TwoFactorUseCase> provider) {
        return new ResetPinPresenter(provider.get());
    }

    @Override
    public ResetPinPresenter get() {
        return newInstance(provider);
    }
}
