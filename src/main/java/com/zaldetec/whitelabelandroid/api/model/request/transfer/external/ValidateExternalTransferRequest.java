/*
 * Body for validating an external transfer: the paying account, the amount as a Balance, the
 * recipient bank's country id and the express flag. Every field except amount is primitive, so
 * account_id, recipientBankCountryId and express always appear in the JSON, as 0 or false when
 * never set. Only a missing amount is dropped.
 */
package com.zaldetec.whitelabelandroid.api.model.request.transfer.external;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;

public class ValidateExternalTransferRequest {

    public long getAccountId() {
        return accountId;
    }


    public Balance getAmount() {
        return amount;
    }

    public long getRecipientBankCountryId() {
        return recipientBankCountryId;
    }

    public boolean isExpress() {
        return express;
    }

    public ValidateExternalTransferRequest setAccountId(long accountId) {
        this.accountId = accountId;
        return this;
    }



    public ValidateExternalTransferRequest setAmount(Balance amount) {
        this.amount = amount;
        return this;
    }

    /**
     * With a primitive boolean, false is both the default and an explicit choice, so the JSON
     * cannot tell the two apart.
     */
    public ValidateExternalTransferRequest setExpress(boolean express) {
        this.express = express;
        return this;
    }

    public ValidateExternalTransferRequest setRecipientBankCountryId(long recipientBankCountryId) {
        this.recipientBankCountryId = recipientBankCountryId;
        return this;
    }

    @SerializedName("account_id")
    private long accountId;

    @SerializedName("amount")
    private Balance amount;

    /**
     * This key is camelCase while account_id is snake_case, so renaming either Java field must
     * keep its SerializedName value.
     */
    @SerializedName("recipientBankCountryId")
    private long recipientBankCountryId;

    @SerializedName("express")
    private boolean express;
}
