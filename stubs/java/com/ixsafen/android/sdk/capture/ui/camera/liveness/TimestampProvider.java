// Stand-in for the identity-capture SDK's TimestampProvider (the SDK is not served); nothing calls its members.
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

public class TimestampProvider {
}
