package com.zaldetec.whitelabelandroid.view.ui.main.cards;

import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A Dagger factory that builds a CardsPresenter from a Provider of CardUseCase. Both get and
 * createPresenter build a new presenter on each call, with no caching.
 */
public final class CardsPresenterFactory implements Factory<CardsPresenter> {
    private final Provider<CardUseCase> repositoryProvider;

    public CardsPresenterFactory(Provider<CardUseCase> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CardsPresenter get() {
        return createPresenter(this.repositoryProvider);
    }

    public static CardsPresenterFactory create(Provider<CardUseCase> repositoryProvider) {
        return new CardsPresenterFactory(repositoryProvider);
    }

    public static CardsPresenter createPresenter(Provider<CardUseCase> repositoryProvider) {
        // The repository is requested from the provider at each call, not once when the factory is
        // built.
        return new CardsPresenter(repositoryProvider.get());
    }
}
