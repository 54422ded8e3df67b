// Stand-in for the identity-capture SDK's IxsafenException (the SDK is not served).
package com.ixsafen.android.sdk.capture.errors;

public class IxsafenException extends Exception {
    public IxsafenException(String message) {
        super(message);
    }
}
