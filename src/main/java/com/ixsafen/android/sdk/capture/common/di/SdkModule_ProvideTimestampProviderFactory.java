/*
 * Supplies a TimestampProvider from SdkModule.provideTimestampProvider, with the module as its
 * only dependency. Each get() re-invokes the module, and a null result is refused.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.ui.camera.liveness.TimestampProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideTimestampProviderFactory implements Factory<TimestampProvider> {
    private final SdkModule module;

    public SdkModule_ProvideTimestampProviderFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public TimestampProvider get() {
        TimestampProvider result = module.provideTimestampProvider();
        // Throws NullPointerException with this message when the module returns null.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<TimestampProvider> create(SdkModule module) {
        return new SdkModule_ProvideTimestampProviderFactory(module);
    }
}
