// Stand-in for the identity-capture SDK's ExitCode (the SDK is not served).
package com.ixsafen.android.sdk.capture;

public enum ExitCode {
    USER_LEFT_ACTIVITY
}
