/*
 * Three account lookup flags, each read from a hyphenated key and stored as a boxed Boolean that
 * stays null when its key is missing.
 */
package com.zaldetec.whitelabelandroid.api.model.response.transfers.internal;

import com.google.gson.annotations.SerializedName;

public class Errors {

    @SerializedName( value = "account-is-same-as-sender" )
    private Boolean accountIsSameAsSender;

    @SerializedName( value = "account-not-found" )
    private Boolean accountNotFound;

    @SerializedName( value = "account-not-unique"  )
    private Boolean accountNotUnique;


    /**
     * Unlike ValidationErrors, these getters return the boxed value as is. A missing flag comes
     * back null, and using it in an if or with ! throws NullPointerException;
     * Boolean.TRUE.equals(...) treats null as false.
     */
    public Boolean isAccountIsSameAsSender() {
        return accountIsSameAsSender;
    }

    public Boolean isAccountNotFound() {
        return accountNotFound;
    }

    public Boolean isAccountNotUnique() {
        return accountNotUnique;
    }

    /**
     * Setters store the value, null included, and return this for chaining.
     */
    public Errors setAccountIsSameAsSender(Boolean accountIsSameAsSender) {
        this.accountIsSameAsSender = accountIsSameAsSender;

        return this;
    }

    public Errors setAccountNotFound(Boolean accountNotFound) {
        this.accountNotFound = accountNotFound;

        return this;
    }

    public Errors setAccountNotUnique(Boolean accountNotUnique) {
        this.accountNotUnique = accountNotUnique;

        return this;
    }

}
