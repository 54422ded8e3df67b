// Stand-in for the identity-capture SDK's AnalyticsInteractor (the SDK is not served): screen views of the
// capture flow go to the log, as the SDK's analytics server cannot be reached.
package com.ixsafen.android.sdk.capture.analytics;

import android.util.Log;

public class AnalyticsInteractor {
    private static final String TAG = "IxsafenAnalytics";

    public void trackWelcome() {
        Log.i(TAG, "screen: welcome");
    }

    public void trackFinalScreen() {
        Log.i(TAG, "screen: final");
    }

    public void trackUserConsent() {
        Log.i(TAG, "screen: user consent");
    }
}
