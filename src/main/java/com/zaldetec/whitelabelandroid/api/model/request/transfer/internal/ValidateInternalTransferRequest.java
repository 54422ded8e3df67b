/*
 * Builds a validation query for an internal transfer with chained setters that each return this.
 * It names accounts three ways: sender_account_id as a primitive, plus sourceAccountId and
 * destAccountNumber as nullable Longs whose keys are camelCase.
 */
package com.zaldetec.whitelabelandroid.api.model.request.transfer.internal;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;

public class ValidateInternalTransferRequest {

    /**
     * As a primitive long this is 0 until set and Gson always writes it, while the Long fields
     * below stay null when unset.
     */
    @SerializedName("sender_account_id")
    private long accountId;

    @SerializedName("amount")
    private Balance amount;

    @SerializedName("destAccountNumber")
    private Long destAccountNumber;

    @SerializedName("sourceAccountId")
    private Long sourceAccountId;

    public long getAccountId() {
        return accountId;
    }

    public Balance getAmount() {
        return amount;
    }

    public Long getDestAccountNumber() {
        return destAccountNumber;
    }

    public Long getSourceAccountId() {
        return sourceAccountId;
    }

    public ValidateInternalTransferRequest setAccountId(long accountId) {
        this.accountId = accountId;
        return this;
    }

    public ValidateInternalTransferRequest setAmount(Balance amount) {
        this.amount = amount;
        return this;
    }

    public ValidateInternalTransferRequest setDestAccountNumber(Long destAccountNumber) {
        this.destAccountNumber = destAccountNumber;
        return this;
    }

    public ValidateInternalTransferRequest setSourceAccountId(Long sourceAccountId) {
        this.sourceAccountId = sourceAccountId;
        return this;
    }
}
