package com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen;

import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;

import f.a.c_2;

import g.a.a;

/**
 * Provider-based factory; each get() builds a new presenter with a fresh repository from the
 * provider.
 */
public final class NationalityPresenterFactory implements c_2<NationalityPresenter> {
    private final a<ProfileInteractor> repositoryProvider;

    public NationalityPresenterFactory(a<ProfileInteractor> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public NationalityPresenter get() {
        return newInstance(repositoryProvider);
    }

    public static NationalityPresenterFactory create(a<ProfileInteractor> repositoryProvider) {
        return new NationalityPresenterFactory(repositoryProvider);
    }

    public static NationalityPresenter newInstance(a<ProfileInteractor> repositoryProvider) {
        return new NationalityPresenter(repositoryProvider.get());
    }
}
