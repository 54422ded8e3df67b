/*
 * Dagger factory for CardUseCase: create wraps a CardRepository provider, get calls newInstance,
 * and newInstance pulls the repository and passes it to the constructor.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.domain.repository.CardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardUseCaseFactory implements Factory<CardUseCase> {
    private final Provider<CardRepository> cardRepositoryProvider;

    public CardUseCaseFactory(Provider<CardRepository> cardRepositoryProvider) {
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    public static CardUseCaseFactory create(Provider<CardRepository> cardRepositoryProvider) {
        return new CardUseCaseFactory(cardRepositoryProvider);
    }

    /**
     * The provider is queried on every call, so reuse of one repository depends on its scoping.
     */
    public static CardUseCase newInstance(Provider<CardRepository> cardRepositoryProvider) {
        return new CardUseCase(cardRepositoryProvider.get());
    }

    @Override
    public CardUseCase get() {
        return newInstance(cardRepositoryProvider);
    }
}
