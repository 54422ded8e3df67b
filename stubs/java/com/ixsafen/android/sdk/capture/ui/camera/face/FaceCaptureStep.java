// Stand-in for the identity-capture SDK's FaceCaptureStep (the SDK is not served).
package com.ixsafen.android.sdk.capture.ui.camera.face;

import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

public class FaceCaptureStep extends FlowStep {
    private final FaceCaptureVariant variant;

    public FaceCaptureStep(FaceCaptureVariant variant) {
        this.variant = variant;
    }

    public FaceCaptureVariant getVariant() {
        return variant;
    }
}
