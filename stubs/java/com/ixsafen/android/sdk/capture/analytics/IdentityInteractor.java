// Stand-in for the identity-capture SDK's IdentityInteractor (the SDK is not served); nothing calls its members.
package com.ixsafen.android.sdk.capture.analytics;

public class IdentityInteractor {
}
