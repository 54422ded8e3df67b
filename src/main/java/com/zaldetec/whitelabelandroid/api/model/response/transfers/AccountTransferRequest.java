/*
 * Request body for moving an amount between two accounts. Gson writes each field under its
 * @SerializedName key, and a caller builds the object by chaining setters, each of which returns
 * the same instance. Any field left unset stays null.
 */
package com.zaldetec.whitelabelandroid.api.model.response.transfers;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;

public class AccountTransferRequest {

    @SerializedName(value = "amount")
    private Balance amount;

    /**
     * The JSON key is destAccountId although the field and its accessors say account number.
     * Renaming the field leaves the payload unchanged, but changing the key changes what the
     * server receives.
     */
    @SerializedName(value = "destAccountId")
    private Long destAccountNumber;

    @SerializedName(value = "narrative")
    private String narrative;

    @SerializedName(value = "sourceAccountId")
    private Long sourceAccountId;

    public Balance getAmount() {
        return amount;
    }

    public Long getDestAccountNumber() {
        return destAccountNumber;
    }

    public Long getSourceAccountId() {
        return sourceAccountId;
    }

    /**
     * Each setter stores its argument without checks and returns this, so calls chain, e.g. new
     * AccountTransferRequest().setAmount(b).setSourceAccountId(1L).
     */
    public AccountTransferRequest setAmount(Balance amount) {
        this.amount = amount;

        return this;
    }

    public AccountTransferRequest setDestAccountNumber(Long destAccountNumber) {
        this.destAccountNumber = destAccountNumber;

        return this;
    }

    public AccountTransferRequest setNarrative(String narrative) {
        this.narrative = narrative;

        return this;
    }

    public AccountTransferRequest setSourceAccountId(Long sourceAccountId) {
        this.sourceAccountId = sourceAccountId;

        return this;
    }

    @Override
    public String toString() {
        // Debug text with each value in quotes; a null field prints as 'null' through string
        // concatenation.
        return "AccountTransferRequest{" +
                "destAccountId = '" + destAccountNumber + '\'' +
                ",amount = '" + amount + '\'' +
                ",account_id = '" + sourceAccountId + '\'' +
                ",narrative = '" + narrative + '\'' +
                '}';
    }
}
