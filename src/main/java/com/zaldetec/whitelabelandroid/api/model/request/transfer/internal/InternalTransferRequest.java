/*
 * Carries an internal transfer for Gson serialization: an amount as a Balance, a narrative, the
 * recipient's account number as text and the sender's account id as a Long. Every setter returns
 * this, so a request is built in one chained expression, and any field left unset stays null.
 */
package com.zaldetec.whitelabelandroid.api.model.request.transfer.internal;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;

public class InternalTransferRequest {

    @SerializedName("amount")
    private Balance amount;

    @SerializedName("narrative")
    private String narrative;

    @SerializedName("recipient_account_number")
    private String recipientAccountNumber;

    @SerializedName("sender_account_id")
    private Long senderAccountId;

    public Balance getAmount() {
        return amount;
    }

    public String getNarrative() {
        return narrative;
    }

    public String getRecipientAccountNumber() {
        return recipientAccountNumber;
    }

    public Long getSenderAccountId() {
        return senderAccountId;
    }

    public InternalTransferRequest setAmount(Balance amount) {
        this.amount = amount;
        return this;
    }

    public InternalTransferRequest setNarrative(String narrative) {
        this.narrative = narrative;
        return this;
    }

    public InternalTransferRequest setRecipientAccountNumber(String recipientAccountNumber) {
        this.recipientAccountNumber = recipientAccountNumber;
        return this;
    }

    public InternalTransferRequest setSenderAccountId(Long senderAccountId) {
        this.senderAccountId = senderAccountId;
        return this;
    }

    @Override
    public String toString() {
        // The labels here differ from the JSON keys and the class name, with account_number for
        // the recipient and account_id for the sender, so this text suits logs and is not a
        // request body.
        return "CreateInternalTransferRequest{" +
                "account_number = '" + recipientAccountNumber + '\'' +
                ",amount = '" + amount + '\'' +
                ",account_id = '" + senderAccountId + '\'' +
                ",narrative = '" + narrative + '\'' +
                "}";
    }
}
