/*
 * Three transfer kinds that Gson maps to and from "preAuthorization", "authorization" and
 * "transaction".
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import com.google.gson.annotations.SerializedName;

public enum TransferType {

    @SerializedName(value = "preAuthorization")
    PRE_AUTHORIZATION,

    @SerializedName(value = "authorization")
    AUTHORIZATION,

    @SerializedName(value = "transaction")
    TRANSACTION
}
