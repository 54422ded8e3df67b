package com.zaldetec.whitelabelandroid.api.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The card PIN, kept as a string so leading zeros survive.
 */
public class CardPinResponse {

    /**
     * Null when the response has no pin key.
     */
    @SerializedName("pin")
    private String pin;

    public String getPin() {
        return pin;
    }
}
