/*
 * Supplies a PostCaptureDocumentValidationsManager by handing the IdentityInteractor from its
 * provider to SdkModule.providePostCaptureDocumentValidationsManager. The interactor is fetched
 * only inside get(). Every get() call repeats both the fetch and the module call, because no
 * result is kept here.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor;
import com.ixsafen.android.sdk.capture.validation.PostCaptureDocumentValidationsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidePostCaptureDocumentValidationsManagerFactory
        implements Factory<PostCaptureDocumentValidationsManager> {
    private final SdkModule module;

    private final Provider<IdentityInteractor> identityInteractorProvider;

    public SdkModule_ProvidePostCaptureDocumentValidationsManagerFactory(
            SdkModule module, Provider<IdentityInteractor> identityInteractorProvider) {
        this.module = module;
        this.identityInteractorProvider = identityInteractorProvider;
    }

    @Override
    public PostCaptureDocumentValidationsManager get() {
        PostCaptureDocumentValidationsManager result =
                module.providePostCaptureDocumentValidationsManager(
                        identityInteractorProvider.get());
        // A null from the module method ends in a NullPointerException here rather than reaching
        // the injection site.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * Static shortcut equal to calling the constructor with the same two arguments.
     */
    public static Factory<PostCaptureDocumentValidationsManager> create(
            SdkModule module, Provider<IdentityInteractor> identityInteractorProvider) {
        return new SdkModule_ProvidePostCaptureDocumentValidationsManagerFactory(
                module, identityInteractorProvider);
    }
}
