// Stand-in for the identity-capture SDK's FlowStep (the SDK is not served).
package com.ixsafen.android.sdk.capture.ui.options;

import java.io.Serializable;

public class FlowStep implements Serializable {
    /** Closing step of a custom flow. */
    public static final FlowStep FINAL = new FlowStep();
}
