/*
 * Dagger factory that builds a NationalityPresenter from a profile interactor provider, creating a
 * new presenter on each get call.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen;

import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NationalityPresenterFactory implements Factory<NationalityPresenter> {
    private final Provider<ProfileInteractor> repositoryProvider;

    public NationalityPresenterFactory(Provider<ProfileInteractor> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public NationalityPresenter get() {
        return newInstance(repositoryProvider);
    }

    public static NationalityPresenterFactory create(Provider<ProfileInteractor> repositoryProvider) {
        return new NationalityPresenterFactory(repositoryProvider);
    }

    public static NationalityPresenter newInstance(Provider<ProfileInteractor> repositoryProvider) {
        // Reads the provider once for each new presenter.
        return new NationalityPresenter(repositoryProvider.get());
    }
}
