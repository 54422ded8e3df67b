/*
 * Body for validating a card transfer. It is write-only, with chained setters and no getters.
 * account_id and card_id are primitive longs, so they always appear in the JSON, as 0 when never
 * set; only a missing amount is left out.
 */
package com.zaldetec.whitelabelandroid.api.model.request.transfer.card;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;

public class ValidateCardTransferRequest {

    public ValidateCardTransferRequest setAccountId(long accountId) {
        this.accountId = accountId;
        return this;
    }

    public ValidateCardTransferRequest setAmount(Balance amount) {
        this.amount = amount;
        return this;
    }

    public ValidateCardTransferRequest setCardId(long cardId) {
        this.cardId = cardId;
        return this;
    }

    @Override
    public String toString() {
        // Labels follow the JSON keys, and the amount prints via Balance.toString.
        return "ValidateCardTransferRequest{" +
                "amount = '" + amount + '\'' +
                ",account_id = '" + accountId + '\'' +
                ",card_id = '" + cardId + '\'' +
                "}";
    }

    @SerializedName("account_id")
    private long accountId;

    @SerializedName("amount")
    private Balance amount;

    @SerializedName("card_id")
    private long cardId;
}
