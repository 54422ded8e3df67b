/*
 * Resolves presenter instances from a map of presenter classes to providers. An exact key match
 * wins; otherwise the first registered class assignable to the requested one is used, and its
 * provider supplies the instance.
 */
package com.zaldetec.whitelabelandroid.presenter;

import java.util.Map;

import javax.inject.Provider;

import timber.log.Timber;

public class PresenterMap implements PresenterLookup {
    private final Map<Class<? extends ViewHost>, Provider<ViewHost>> presenters;

    public PresenterMap(Map<Class<? extends ViewHost>, Provider<ViewHost>> presenters) {
        this.presenters = presenters;
    }

    @SuppressWarnings("unchecked")
    private <P extends ViewHost> P findPresenter(Class<? extends ViewHost> cls) {
        Provider<ViewHost> provider = presenters.get(cls);
        // No exact binding: fall back to a registered subtype of the requested class
        if (provider == null) {
            // The first match in the map's iteration order is taken, so with several registered
            // subtypes the choice depends on that order.
            for (Map.Entry<Class<? extends ViewHost>, Provider<ViewHost>> entry : presenters.entrySet()) {
                if (cls.isAssignableFrom(entry.getKey())) {
                    provider = entry.getValue();
                    break;
                }
            }
        }
        if (provider == null)
            throw new IllegalArgumentException("Unknown presenter class " + cls);
        try {
            // The cast is unchecked, so a type mismatch surfaces as a ClassCastException at the
            // caller. A provider failure is logged and replaced by a RuntimeException that has no
            // message or cause.
            return (P) provider.get();
        } catch (Exception e) {
            Timber.e(e);
            throw new RuntimeException();
        }
    }

    @Override
    public <P extends ViewHost> P providePresenter(Class<? extends ViewHost> cls) {
        return findPresenter(cls);
    }
}
