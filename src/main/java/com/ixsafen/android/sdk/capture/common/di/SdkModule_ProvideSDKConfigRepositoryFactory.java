/*
 * Supplies the SDKConfigRepository that SdkModule.provideSDKConfigRepository builds from an
 * IxsafenApiService. Every get() asks the service provider again and calls the module again. This
 * class caches nothing, so repeated calls share a repository only if the module or the provider
 * makes them.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.config.SDKConfigRepository;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an SDKConfigRepository around an IxsafenApiService. The service is taken from its provider
 * only when get() runs, so constructing this factory creates no service.
 */
public final class SdkModule_ProvideSDKConfigRepositoryFactory
        implements Factory<SDKConfigRepository> {
    private final SdkModule module;

    /**
     * Read only inside get(). If this provider throws while supplying the service, get()
     * propagates that exception and no repository is built.
     */
    private final Provider<IxsafenApiService> ixsafenApiServiceProvider;

    public SdkModule_ProvideSDKConfigRepositoryFactory(
            SdkModule module, Provider<IxsafenApiService> ixsafenApiServiceProvider) {
        this.module = module;
        this.ixsafenApiServiceProvider = ixsafenApiServiceProvider;
    }

    @Override
    public SDKConfigRepository get() {
        SDKConfigRepository result =
                module.provideSDKConfigRepository(ixsafenApiServiceProvider.get());
        // A null repository is refused here with NullPointerException.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<SDKConfigRepository> create(
            SdkModule module, Provider<IxsafenApiService> ixsafenApiServiceProvider) {
        return new SdkModule_ProvideSDKConfigRepositoryFactory(module, ixsafenApiServiceProvider);
    }
}
