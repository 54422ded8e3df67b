/*
 * Pairs a client user id with an identification method string under the camelCase keys
 * clientUserId and identificationMethod, unlike the snake_case keys of the neighbouring request
 * classes. clientUserId is a primitive long, so it is always sent, as 0 if never set.
 */
package com.zaldetec.whitelabelandroid.api.model.request.transfer.external;

import com.google.gson.annotations.SerializedName;

public class TransferIdentityDetails {
    public long getClientUserId() {
        return clientUserId;
    }

    public String getIdentificationMethod() {
        return identificationMethod;
    }

    public TransferIdentityDetails setClientUserId(long clientUserId) {
        this.clientUserId = clientUserId;
        return this;
    }

    public TransferIdentityDetails setIdentificationMethod(String identificationMethod) {
        this.identificationMethod = identificationMethod;
        return this;
    }

    @SerializedName("clientUserId")
    private long clientUserId;
    @SerializedName("identificationMethod")
    private String identificationMethod;
}
