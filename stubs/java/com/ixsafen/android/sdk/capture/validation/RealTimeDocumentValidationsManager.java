// Stand-in for the identity-capture SDK's RealTimeDocumentValidationsManager (the SDK is not served); nothing calls its members.
package com.ixsafen.android.sdk.capture.validation;

import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor;

public class RealTimeDocumentValidationsManager {
    private final IdentityInteractor identityInteractor;

    public RealTimeDocumentValidationsManager(IdentityInteractor identityInteractor) {
        this.identityInteractor = identityInteractor;
    }
}
