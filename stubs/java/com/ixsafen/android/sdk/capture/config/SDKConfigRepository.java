// Stand-in for the identity-capture SDK's SDKConfigRepository (the SDK is not served); nothing calls its members.
package com.ixsafen.android.sdk.capture.config;

import com.ixsafen.android.sdk.capture.network.IxsafenApiService;

public class SDKConfigRepository {
    private final IxsafenApiService apiService;

    public SDKConfigRepository(IxsafenApiService apiService) {
        this.apiService = apiService;
    }
}
