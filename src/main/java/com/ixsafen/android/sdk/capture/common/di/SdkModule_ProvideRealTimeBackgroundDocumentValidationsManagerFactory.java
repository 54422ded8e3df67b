/*
 * Supplies a RealTimeBackgroundDocumentValidationsManager by calling
 * SdkModule.provideRealTimeBackgroundDocumentValidationsManager. That method takes no arguments,
 * so the module is the only dependency. Each get() calls the module again, and nothing is cached
 * here.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.validation.RealTimeBackgroundDocumentValidationsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideRealTimeBackgroundDocumentValidationsManagerFactory
        implements Factory<RealTimeBackgroundDocumentValidationsManager> {
    private final SdkModule module;

    public SdkModule_ProvideRealTimeBackgroundDocumentValidationsManagerFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public RealTimeBackgroundDocumentValidationsManager get() {
        RealTimeBackgroundDocumentValidationsManager result =
                module.provideRealTimeBackgroundDocumentValidationsManager();
        // Turns a null result into a NullPointerException carrying this message.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * Equivalent to the constructor with the same module.
     */
    public static Factory<RealTimeBackgroundDocumentValidationsManager> create(SdkModule module) {
        return new SdkModule_ProvideRealTimeBackgroundDocumentValidationsManagerFactory(module);
    }
}
