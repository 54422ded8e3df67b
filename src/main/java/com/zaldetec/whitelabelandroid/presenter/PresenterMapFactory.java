/*
 * Dagger factory for PresenterMap. Each get() reads the map from the provider again and wraps it
 * in a new PresenterMap, so no instance is shared between calls; newInstance does the same
 * construction without a factory.
 */
package com.zaldetec.whitelabelandroid.presenter;

import java.util.Map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterMapFactory implements Factory<PresenterMap> {
    private final Provider<Map<Class<? extends ViewHost>, Provider<ViewHost>>> presenterMapProvider;

    public PresenterMapFactory(Provider<Map<Class<? extends ViewHost>, Provider<ViewHost>>> presenterMapProvider) {
        this.presenterMapProvider = presenterMapProvider;
    }

    public static PresenterMapFactory create(Provider<Map<Class<? extends ViewHost>, Provider<ViewHost>>> presenterMapProvider) {
        return new PresenterMapFactory(presenterMapProvider);
    }

    @Override
    public PresenterMap get() {
        return newInstance(presenterMapProvider);
    }

    public static PresenterMap newInstance(Provider<Map<Class<? extends ViewHost>, Provider<ViewHost>>> presMapProvider) {
        return new PresenterMap(presMapProvider.get());
    }

}
