// Stand-in for the identity-capture SDK's FaceCaptureVariant (the SDK is not served).
package com.ixsafen.android.sdk.capture.ui.camera.face;

public enum FaceCaptureVariant {
    PHOTO,
    VIDEO
}
