/*
 * Identifies the paying account by id alone. The boxed Long stays null until setId, and a null id
 * is omitted from sender_account under Gson's defaults.
 */
package com.zaldetec.whitelabelandroid.api.model.request.transfer.external;

import com.google.gson.annotations.SerializedName;

public class SenderAccount {

    public Long getId() {
        return id;
    }

    public SenderAccount setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        return "SenderAccount{" +
                "id = '" + id + '\'' +
                "}";
    }

    @SerializedName("id")
    private Long id;
}
