/*
 * Supplies a RealTimeDocumentValidationsManager built by
 * SdkModule.provideRealTimeDocumentValidationsManager from an IdentityInteractor. The interactor
 * provider is stored at construction and queried on every get(). The factory holds no instance of
 * its own, so each call re-runs the module method.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor;
import com.ixsafen.android.sdk.capture.validation.RealTimeDocumentValidationsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvideRealTimeDocumentValidationsManagerFactory
        implements Factory<RealTimeDocumentValidationsManager> {
    private final SdkModule module;

    /**
     * Resolved lazily. Whether all managers built here share one interactor depends on what this
     * provider returns on each call.
     */
    private final Provider<IdentityInteractor> identityInteractorProvider;

    public SdkModule_ProvideRealTimeDocumentValidationsManagerFactory(
            SdkModule module, Provider<IdentityInteractor> identityInteractorProvider) {
        this.module = module;
        this.identityInteractorProvider = identityInteractorProvider;
    }

    @Override
    public RealTimeDocumentValidationsManager get() {
        RealTimeDocumentValidationsManager result =
                module.provideRealTimeDocumentValidationsManager(identityInteractorProvider.get());
        // A null from the module raises NullPointerException here, so the manager handed out is
        // never null.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<RealTimeDocumentValidationsManager> create(
            SdkModule module, Provider<IdentityInteractor> identityInteractorProvider) {
        return new SdkModule_ProvideRealTimeDocumentValidationsManagerFactory(
                module, identityInteractorProvider);
    }
}
