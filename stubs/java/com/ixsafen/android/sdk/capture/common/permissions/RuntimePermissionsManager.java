// Stand-in for the identity-capture SDK's RuntimePermissionsManager (the SDK is not served); nothing calls its
// members.
package com.ixsafen.android.sdk.capture.common.permissions;

import android.content.Context;

import com.ixsafen.android.sdk.capture.common.preferences.PreferencesManager;

public class RuntimePermissionsManager {
    private final Context context;
    private final PreferencesManager preferencesManager;

    public RuntimePermissionsManager(Context context, PreferencesManager preferencesManager) {
        this.context = context;
        this.preferencesManager = preferencesManager;
    }
}
