/*
 * Lists card providers under their JSON codes; isCW_SP is true only for CW and SP.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import com.google.gson.annotations.SerializedName;

public enum CardProvider {
    @SerializedName("cw")
    CW,
    @SerializedName("i")
    I,
    @SerializedName("sp")
    SP,
    @SerializedName("null")
    NULL;

    public boolean isCW_SP() {
        return this == CW || this == SP;
    }


}
