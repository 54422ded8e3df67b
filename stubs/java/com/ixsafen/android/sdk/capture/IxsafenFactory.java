// Stand-in for the identity-capture SDK's IxsafenFactory (the SDK is not served). The client
// starts the SDK's capture activity (ui/CaptureActivity.kt, opening with WelcomeFragment) and maps
// its result.
package com.ixsafen.android.sdk.capture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.ui.options.FlowStep;
import com.ixsafen.android.sdk.capture.upload.Captures;

import java.util.Arrays;

public final class IxsafenFactory {
    /** The capture activity is Kotlin, so it is named here rather than referenced. */
    static final String CAPTURE_ACTIVITY = "com.ixsafen.android.sdk.capture.ui.CaptureActivity";
    public static final String EXTRA_SDK_TOKEN = "ixsafen_sdk_token";
    public static final String EXTRA_FLOW_STEPS = "ixsafen_flow_steps";
    public static final String EXTRA_ERROR = "ixsafen_error";

    private final Ixsafen client;

    private IxsafenFactory() {
        client = new Client();
    }

    public static IxsafenFactory create(Context context) {
        return new IxsafenFactory();
    }

    public Ixsafen getClient() {
        return client;
    }

    private static final class Client implements Ixsafen {
        @Override
        public void startActivityForResult(Activity activity, int requestCode, IxsafenConfig config) {
            Intent intent = new Intent().setClassName(activity, CAPTURE_ACTIVITY)
                    .putExtra(EXTRA_SDK_TOKEN, config.getSdkToken())
                    .putExtra(EXTRA_FLOW_STEPS, config.getFlowSteps());
            activity.startActivityForResult(intent, requestCode);
        }

        @Override
        public void handleActivityResult(int resultCode, Intent data, IxsafenResultListener listener) {
            if (resultCode == Activity.RESULT_CANCELED) {
                listener.userExited(ExitCode.USER_LEFT_ACTIVITY);
            } else if (resultCode == Activity.RESULT_OK && data != null
                    && data.getSerializableExtra(EXTRA_FLOW_STEPS) instanceof FlowStep[]) {
                FlowStep[] steps = (FlowStep[]) data.getSerializableExtra(EXTRA_FLOW_STEPS);
                listener.userCompleted(new Captures(Arrays.asList(steps)));
            } else {
                String message = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
                listener.onError(new IxsafenException(message != null ? message : "Capture failed"));
            }
        }
    }
}
