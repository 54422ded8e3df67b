// Stand-in for the identity-capture SDK's Captures (the SDK is not served): the steps the user
// went through in the capture flow.
package com.ixsafen.android.sdk.capture.upload;

import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

import java.util.List;

public class Captures {
    private final List<FlowStep> steps;

    public Captures(List<FlowStep> steps) {
        this.steps = steps;
    }

    public List<FlowStep> getSteps() {
        return steps;
    }
}
