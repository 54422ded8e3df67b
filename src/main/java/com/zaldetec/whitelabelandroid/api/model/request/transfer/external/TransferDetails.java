/*
 * Money part of an external transfer: amount, currency string, narrative and express flag. Amount
 * is a BigDecimal, so Gson writes its exact digits; for example, 10.50 is sent as 10.50 rather
 * than passing through a binary double. express is a boxed Boolean with three states: true, false,
 * or null, and null is left out of the JSON.
 */
package com.zaldetec.whitelabelandroid.api.model.request.transfer.external;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TransferDetails {

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getNarrative() {
        return narrative;
    }

    /**
     * May return null, so using the result directly in a condition throws NullPointerException on
     * unboxing.
     */
    public Boolean isExpress() {
        return express;
    }

    public TransferDetails setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public TransferDetails setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public TransferDetails setExpress(Boolean express) {
        this.express = express;
        return this;
    }

    public TransferDetails setNarrative(String narrative) {
        this.narrative = narrative;
        return this;
    }

    @Override
    public String toString() {
        return "TransferDetails{" +
                "amount = '" + amount + '\'' +
                ",narrative = '" + narrative + '\'' +
                ",currency = '" + currency + '\'' +
                ",express = '" + express + '\'' +
                "}";
    }
    @SerializedName("currency")
    private String currency;

    @SerializedName("amount")
    private BigDecimal amount;

    @SerializedName("narrative")
    private String narrative;

    @SerializedName("express")
    private Boolean express;
}
