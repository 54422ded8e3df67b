/*
 * Supplies PinPresenter instances from two providers. get builds a fresh presenter on every call
 * and reads both providers again each time, so this factory keeps no cached presenter. Whether the
 * dependencies themselves are shared depends on what the providers return. create wraps the
 * providers in a factory, and newInstance builds a presenter directly from providers.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.pin;

import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinPresenter_Factory implements Factory<PinPresenter> {
    private final Provider<TwoFactorUseCase> twoFactorUseCaseProvider;

    private final Provider<ProfileInteractor> profileInteractorProvider;

    public PinPresenter_Factory(Provider<TwoFactorUseCase> twoFactorUseCaseProvider, Provider<ProfileInteractor> profileInteractorProvider) {
        this.twoFactorUseCaseProvider = twoFactorUseCaseProvider;
        this.profileInteractorProvider = profileInteractorProvider;
    }

    public static PinPresenter_Factory create(Provider<TwoFactorUseCase> twoFactorUseCaseProvider,
                                              Provider<ProfileInteractor> profileInteractorProvider) {
        return new PinPresenter_Factory(twoFactorUseCaseProvider, profileInteractorProvider);
    }

    public static PinPresenter newInstance(Provider<TwoFactorUseCase> twoFactorUseCaseProvider,
                                           Provider<ProfileInteractor> profileInteractorProvider) {
        // The two-factor dependency is read before the profile one, matching the constructor's
        // parameter order.
        return new PinPresenter(twoFactorUseCaseProvider.get(), profileInteractorProvider.get());
    }

    @Override
    public PinPresenter get() {
        return newInstance(twoFactorUseCaseProvider, profileInteractorProvider);
    }
}
