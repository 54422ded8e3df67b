/*
 * A recipient account that Gson reads from the "currency" and "id" keys. It has no setters.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import com.google.gson.annotations.SerializedName;

public class RecipientAccount {

    @SerializedName(value = "currency")
    private Currency currency;

    @SerializedName(value = "id")
    private Long     id;

    public Currency getCurrency() {
        return currency;
    }

    public Long getId() {
        return id;
    }

    /**
     * Labels its output "Account" instead of the class name. A null field prints as null.
     */
    @Override
    public String toString() {
        return "Account{" +
               "currency=" + currency +
               ", id=" + id +
               '}';
    }
}
