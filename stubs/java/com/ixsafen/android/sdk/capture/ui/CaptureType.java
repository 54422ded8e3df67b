// Stand-in for the identity-capture SDK's CaptureType (the SDK is not served).
package com.ixsafen.android.sdk.capture.ui;

public enum CaptureType {
    DOCUMENT,
    FACE,
    VIDEO
}
