package com.zaldetec.whitelabelandroid.data.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Whether two-factor authentication is enabled for the user.
 */
public class StatusResponse {

    /**
     * A missing key leaves this false, which reads as 2FA being off.
     */
    @SerializedName("enabled")
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
