// Stand-in for the identity-capture SDK's VolumeManager (the SDK is not served); nothing calls its members.
package com.ixsafen.android.sdk.capture.audio;

import android.media.AudioManager;

public class VolumeManager {
    private final AudioManager audioManager;

    public VolumeManager(AudioManager audioManager) {
        this.audioManager = audioManager;
    }
}
