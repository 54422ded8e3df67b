// Stand-in for the identity-capture SDK's WelcomeScreenOptions (the SDK is not served).
package com.ixsafen.android.sdk.capture.ui.options;

import com.ixsafen.android.sdk.capture.ui.CaptureType;

import java.util.List;

public class WelcomeScreenOptions {
    private final List<CaptureType> flowSteps;

    public WelcomeScreenOptions(List<CaptureType> flowSteps) {
        this.flowSteps = flowSteps;
    }

    public List<CaptureType> getFlowSteps() {
        return flowSteps;
    }
}
