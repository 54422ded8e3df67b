/*
 * Holds one immutable Boolean from show_funding_instructions; the constructor boxes a primitive,
 * so an instance built in code never holds null.
 */
package com.zaldetec.whitelabelandroid.api.model.response;

import com.google.gson.annotations.SerializedName;

public class AccountInfoResponse {

    @SerializedName("show_funding_instructions")
    public final Boolean showFundingInstructions;

    public AccountInfoResponse(boolean showFundingInstructions) {
        this.showFundingInstructions = showFundingInstructions;
    }
}
