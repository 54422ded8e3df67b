// Stand-in for the identity-capture SDK's DocumentType (the SDK is not served).
package com.ixsafen.android.sdk.capture;

public enum DocumentType {
    PASSPORT,
    NATIONAL_IDENTITY_CARD
}
