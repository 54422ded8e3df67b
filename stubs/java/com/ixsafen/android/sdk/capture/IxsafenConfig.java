// Stand-in for the identity-capture SDK's IxsafenConfig (the SDK is not served): the SDK token and
// the capture flow the client runs.
package com.ixsafen.android.sdk.capture;

import android.content.Context;

import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

public class IxsafenConfig {
    private final String sdkToken;
    private final FlowStep[] flowSteps;
    /** No override of the SDK's own API address is configured by the app. */
    private final String baseUrl = null;
    private final String[] apiCertificatePinningPKHashes = new String[0];

    private IxsafenConfig(String sdkToken, FlowStep[] flowSteps) {
        this.sdkToken = sdkToken;
        this.flowSteps = flowSteps;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public String getSdkToken() {
        return sdkToken;
    }

    public FlowStep[] getFlowSteps() {
        return flowSteps;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String[] getApiCertificatePinningPKHashes() {
        return apiCertificatePinningPKHashes;
    }

    public static class Builder {
        private String sdkToken;
        private FlowStep[] flowSteps = new FlowStep[] {FlowStep.FINAL};

        public Builder withSDKToken(String sdkToken) {
            this.sdkToken = sdkToken;
            return this;
        }

        public Builder withCustomFlow(FlowStep[] flowSteps) {
            this.flowSteps = flowSteps;
            return this;
        }

        public IxsafenConfig build() {
            return new IxsafenConfig(sdkToken, flowSteps);
        }
    }
}
