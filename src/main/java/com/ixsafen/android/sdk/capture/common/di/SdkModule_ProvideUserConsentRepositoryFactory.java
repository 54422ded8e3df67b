/*
 * Supplies a UserConsentRepository from SdkModule.provideUserConsentRepository, a no-argument
 * module method. Every get() calls it again and hands back its result once that result has passed
 * the null check.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideUserConsentRepositoryFactory
        implements Factory<UserConsentRepository> {
    private final SdkModule module;

    public SdkModule_ProvideUserConsentRepositoryFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public UserConsentRepository get() {
        UserConsentRepository result = module.provideUserConsentRepository();
        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<UserConsentRepository> create(SdkModule module) {
        return new SdkModule_ProvideUserConsentRepositoryFactory(module);
    }
}
