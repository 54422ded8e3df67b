/*
 * Supplies a RuntimePermissionsManager by passing an Android Context and a PreferencesManager to
 * SdkModule.provideRuntimePermissionsManager. Both providers are stored unread at construction. On
 * each get(), the Context is fetched first, then the PreferencesManager, and the module's result
 * is null-checked before it is returned.
 */
package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;

import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager;
import com.ixsafen.android.sdk.capture.common.preferences.PreferencesManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvideRuntimePermissionsManagerFactory
        implements Factory<RuntimePermissionsManager> {
    private final SdkModule module;

    /**
     * The Context source. Which Context is supplied is decided by this provider's binding, not
     * here.
     */
    private final Provider<Context> contextProvider;

    private final Provider<PreferencesManager> preferencesManagerProvider;

    public SdkModule_ProvideRuntimePermissionsManagerFactory(
            SdkModule module,
            Provider<Context> contextProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    @Override
    public RuntimePermissionsManager get() {
        RuntimePermissionsManager result =
                module.provideRuntimePermissionsManager(
                        contextProvider.get(), preferencesManagerProvider.get());
        // If the module returns null, the call fails with NullPointerException and this message
        // instead of returning.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<RuntimePermissionsManager> create(
            SdkModule module,
            Provider<Context> contextProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        return new SdkModule_ProvideRuntimePermissionsManagerFactory(
                module, contextProvider, preferencesManagerProvider);
    }
}
