/*
 * Two identity kinds whose JSON names in Gson match the constant names.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import com.google.gson.annotations.SerializedName;

public enum IdentityType {

    @SerializedName(value = "EMAIL")
    EMAIL,
    @SerializedName(value = "PHONE")
    PHONE
}
