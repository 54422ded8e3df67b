package com.zaldetec.whitelabelandroid.util;

import android.os.Build;

/**
 * Tells whether the app runs on the Robolectric host instead of a device, so that steps that need
 * device hardware or a debugging bridge (Stetho, fingerprint, the keystore) can be skipped there.
 */
public class TestEnvironment {

    /**
     * Robolectric reports "robolectric" as the build fingerprint.
     */
    public static boolean isRobolectric() {
        return "robolectric".equals(Build.FINGERPRINT);
    }
}
