/*
 * Supplies the Context that SdkModule.provideSdkContext returns. It asks the module again on each
 * get() and never returns null.
 */
package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideSdkContextFactory implements Factory<Context> {
    private final SdkModule module;

    public SdkModule_ProvideSdkContextFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        Context result = module.provideSdkContext();
        // A null from the module becomes a NullPointerException with this message.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<Context> create(SdkModule module) {
        return new SdkModule_ProvideSdkContextFactory(module);
    }
}
