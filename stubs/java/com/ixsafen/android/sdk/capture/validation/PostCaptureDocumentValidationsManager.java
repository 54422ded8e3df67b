// Stand-in for the identity-capture SDK's PostCaptureDocumentValidationsManager (the SDK is not served); nothing calls its members.
package com.ixsafen.android.sdk.capture.validation;

import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor;

public class PostCaptureDocumentValidationsManager {
    private final IdentityInteractor identityInteractor;

    public PostCaptureDocumentValidationsManager(IdentityInteractor identityInteractor) {
        this.identityInteractor = identityInteractor;
    }
}
