/*
 * Supplies a VolumeManager built by SdkModule.provideVolumeManager from an Android AudioManager.
 * The AudioManager provider is read only inside get(). Each get() fetches the AudioManager, calls
 * the module and rejects a null result, keeping nothing between calls.
 */
package com.ixsafen.android.sdk.capture.common.di;

import android.media.AudioManager;

import com.ixsafen.android.sdk.capture.audio.VolumeManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvideVolumeManagerFactory implements Factory<VolumeManager> {
    private final SdkModule module;

    /**
     * The source of the AudioManager handed to the module on each get().
     */
    private final Provider<AudioManager> audioManagerProvider;

    public SdkModule_ProvideVolumeManagerFactory(
            SdkModule module, Provider<AudioManager> audioManagerProvider) {
        this.module = module;
        this.audioManagerProvider = audioManagerProvider;
    }

    @Override
    public VolumeManager get() {
        VolumeManager result = module.provideVolumeManager(audioManagerProvider.get());
        // A null from the module raises NullPointerException here.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<VolumeManager> create(
            SdkModule module, Provider<AudioManager> audioManagerProvider) {
        return new SdkModule_ProvideVolumeManagerFactory(module, audioManagerProvider);
    }
}
