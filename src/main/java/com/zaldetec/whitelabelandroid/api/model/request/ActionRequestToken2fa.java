/*
 * Request body that pairs a token with a value under the JSON keys token and otp. Both stay null
 * until set, and with Gson's default settings a null field is left out of the JSON.
 */
package com.zaldetec.whitelabelandroid.api.model.request;

import com.google.gson.annotations.SerializedName;

public class ActionRequestToken2fa {
    @SerializedName("token")
    private String token;

    @SerializedName("otp")
    private String otp;

    public String getToken() {
        return token;
    }

    public String getOtp() {
        return otp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
