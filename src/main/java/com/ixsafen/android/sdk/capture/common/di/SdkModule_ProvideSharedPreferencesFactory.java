package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.common.preferences.PreferencesManager;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.dagger.internal.c_2;

/**
 * Despite its name, this yields a PreferencesManager. The runtime permissions factory takes this
 * type as its second input.
 */
public final class SdkModule_ProvideSharedPreferencesFactory
        implements Factory<PreferencesManager> {
    private final SdkModule module;

    public SdkModule_ProvideSharedPreferencesFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public PreferencesManager get() {
        PreferencesManager result = module.provideSharedPreferences();
        c_2.a(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<PreferencesManager> create(SdkModule module) {
        return new SdkModule_ProvideSharedPreferencesFactory(module);
    }
}
