// Stand-in for the identity-capture SDK's PreferencesManager (the SDK is not served): the SDK's own preferences.
package com.ixsafen.android.sdk.capture.common.preferences;

import android.content.SharedPreferences;

public class PreferencesManager {
    private final SharedPreferences preferences;

    public PreferencesManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
