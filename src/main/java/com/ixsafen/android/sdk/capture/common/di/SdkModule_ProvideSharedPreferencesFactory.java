/*
 * Supplies a PreferencesManager from SdkModule.provideSharedPreferences, which takes no
 * dependencies. Each get() calls the module again and returns its result once it is known to be
 * non-null.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.common.preferences.PreferencesManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideSharedPreferencesFactory
        implements Factory<PreferencesManager> {
    private final SdkModule module;

    public SdkModule_ProvideSharedPreferencesFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public PreferencesManager get() {
        PreferencesManager result = module.provideSharedPreferences();
        // Rejects a null PreferencesManager with NullPointerException, so injection sites never
        // see null.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<PreferencesManager> create(SdkModule module) {
        return new SdkModule_ProvideSharedPreferencesFactory(module);
    }
}
