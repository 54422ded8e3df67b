/*
 * Request body for a transfer between accounts: an amount as a Balance, account_id, narrative and
 * card_id. Setters return this so calls can be chained. The ids are boxed Longs, so an unset id
 * stays null and Gson's default settings omit it rather than sending 0.
 */
package com.zaldetec.whitelabelandroid.api.model.request.transfer.accounts;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;

public class CreatedAccountsTransferRequest {

    public Long getAccountId() {
        return accountId;
    }

    public Balance getAmount() {
        return amount;
    }

    public Long getCardId() {
        return cardId;
    }

    public String getNarrative() {
        return narrative;
    }

    public CreatedAccountsTransferRequest setAccountId(Long accountId) {
        this.accountId = accountId;
        return this;
    }

    public CreatedAccountsTransferRequest setAmount(Balance amount) {
        this.amount = amount;
        return this;
    }

    public CreatedAccountsTransferRequest setCardId(Long cardId) {
        this.cardId = cardId;
        return this;
    }

    public CreatedAccountsTransferRequest setNarrative(String narrative) {
        this.narrative = narrative;
        return this;
    }

    /**
     * Declaring the fields after the methods does not change serialization, because each field's
     * key comes from its SerializedName annotation.
     */
    @SerializedName("amount")
    private Balance amount;

    @SerializedName("account_id")
    private Long accountId;

    @SerializedName("narrative")
    private String narrative;

    @SerializedName("card_id")
    private Long cardId;
}
