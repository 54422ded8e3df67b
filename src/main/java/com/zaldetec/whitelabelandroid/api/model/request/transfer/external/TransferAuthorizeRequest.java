/*
 * Immutable body whose single code value is fixed at construction and sent under the key code;
 * there is no setter.
 */
package com.zaldetec.whitelabelandroid.api.model.request.transfer.external;

import com.google.gson.annotations.SerializedName;

public class TransferAuthorizeRequest {

    public TransferAuthorizeRequest(String code){
        this.code = code;
    }
    public String getCode() {
        return code;
    }

    @SerializedName("code")
    private final String code;
}
