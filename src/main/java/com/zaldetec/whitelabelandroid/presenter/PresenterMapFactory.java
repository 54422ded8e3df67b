package com.zaldetec.whitelabelandroid.presenter;

import java.util.Map;

/**
 * Factory building a PresenterMap; each get() creates a new instance.
 */
public final class PresenterMapFactory implements f.a.c_2<PresenterMap> {
    private final g.a.a<Map<Class<? extends ViewHost>, g.a.a<ViewHost>>> presenterMapProvider;

    public PresenterMapFactory(g.a.a<Map<Class<? extends ViewHost>, g.a.a<ViewHost>>> presenterMapProvider) {
        this.presenterMapProvider = presenterMapProvider;
    }

    public static PresenterMapFactory create(g.a.a<Map<Class<? extends ViewHost>, g.a.a<ViewHost>>> presenterMapProvider) {
        return new PresenterMapFactory(presenterMapProvider);
    }

    @Override
    public PresenterMap get() {
        return newInstance(presenterMapProvider);
    }

    public static PresenterMap newInstance(g.a.a<Map<Class<? extends ViewHost>, g.a.a<ViewHost>>> presMapProvider) {
        // Reads the map from the provider once; later map changes are not seen.
        return new PresenterMap(presMapProvider.get());
    }

}
