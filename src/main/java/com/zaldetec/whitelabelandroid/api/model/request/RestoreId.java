/*
 * Single-field body for the restore id; its setter returns this, so FinanceApp builds and sends it
 * in one expression.
 */
package com.zaldetec.whitelabelandroid.api.model.request;

import com.google.gson.annotations.SerializedName;

public class RestoreId {
    @SerializedName("restoreId")
    private String restoreId;

    public RestoreId setRestoreId(String restoreId) {
        this.restoreId = restoreId;
        return this;
    }

    public String getRestoreId() {
        return restoreId;
    }
}
