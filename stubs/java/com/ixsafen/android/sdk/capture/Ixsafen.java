// Stand-in for the identity-capture SDK's client interface (the SDK is not served).
package com.ixsafen.android.sdk.capture;

import android.app.Activity;
import android.content.Intent;

import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.upload.Captures;

public interface Ixsafen {

    /** Starts the capture flow; its outcome comes back to onActivityResult under requestCode. */
    void startActivityForResult(Activity activity, int requestCode, IxsafenConfig config);

    /** Turns the capture flow's activity result into one listener call. */
    void handleActivityResult(int resultCode, Intent data, IxsafenResultListener listener);

    interface IxsafenResultListener {
        void userCompleted(Captures captures);

        void userExited(ExitCode exitCode);

        void onError(IxsafenException exception);
    }
}
