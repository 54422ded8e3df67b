package com.zaldetec.whitelabelandroid.api.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the 2FA action confirm call: the one-time token that goes in the
 * X-Secure-Action-Verification-Token header of the secured request.
 */
public class ActionResponseToken {

    /**
     * Gson fills this by reflection. It stays null when the response has no verificationToken key.
     */
    @SerializedName("verificationToken")
    private String verificationToken;

    public String getVerificationToken() {
        return verificationToken;
    }
}
