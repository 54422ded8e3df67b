/*
 * Holds a card's number, expiry date and cvc2 as plain strings exactly as received, with no
 * parsing or formatting applied.
 */
package com.zaldetec.whitelabelandroid.api.model.response;

import com.google.gson.annotations.SerializedName;

public class CardDetailsResponse {

    /**
     * These fields are package-private, so classes in this package can read and write them without
     * going through the accessors.
     */
    @SerializedName("cvc2")
    String cvc2;

    @SerializedName("expiryDate")
    String expiryDate;

    @SerializedName("number")
    String number;

    public String getCvc2() {
        return cvc2;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getNumber() {
        return number;
    }

    public void setCvc2(String cvc2) {
        this.cvc2 = cvc2;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
