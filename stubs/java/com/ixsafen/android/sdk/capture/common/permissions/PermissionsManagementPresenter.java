// Stand-in for the identity-capture SDK's PermissionsManagementPresenter (the SDK is not served); nothing calls its
// members.
package com.ixsafen.android.sdk.capture.common.permissions;

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor;
import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor;

public class PermissionsManagementPresenter {
    private final RuntimePermissionsManager runtimePermissionsManager;
    private final AnalyticsInteractor analyticsInteractor;
    private final IdentityInteractor identityInteractor;

    public PermissionsManagementPresenter(RuntimePermissionsManager runtimePermissionsManager,
            AnalyticsInteractor analyticsInteractor, IdentityInteractor identityInteractor) {
        this.runtimePermissionsManager = runtimePermissionsManager;
        this.analyticsInteractor = analyticsInteractor;
        this.identityInteractor = identityInteractor;
    }
}
