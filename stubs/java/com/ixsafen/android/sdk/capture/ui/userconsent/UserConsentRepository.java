// Stand-in for the identity-capture SDK's UserConsentRepository (the SDK is not served). The consent page comes
// from the SDK's server, which cannot be reached, so the page load fails with that reason.
package com.ixsafen.android.sdk.capture.ui.userconsent;

import io.reactivex.Single;

import java.io.IOException;

public class UserConsentRepository {
    public Single<String> getUserConsentPage() {
        return Single.error(new IOException("The identity SDK's server is not available"));
    }
}
