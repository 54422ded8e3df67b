/*
 * Card transfer body carrying the same four keys as CreatedAccountsTransferRequest: amount,
 * account_id, narrative and card_id. Setters return this so calls can be chained. Unlike that
 * class, it overrides toString, so a built request can be logged field by field.
 */
package com.zaldetec.whitelabelandroid.api.model.request.transfer.card;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;

public class CreateCardTransferRequest {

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

    public CreateCardTransferRequest setAccountId(Long accountId) {
        this.accountId = accountId;
        return this;
    }

    public CreateCardTransferRequest setAmount(Balance amount) {
        this.amount = amount;
        return this;
    }

    public CreateCardTransferRequest setCardId(Long cardId) {
        this.cardId = cardId;
        return this;
    }

    public CreateCardTransferRequest setNarrative(String narrative) {
        this.narrative = narrative;
        return this;
    }

    @Override
    public String toString() {
        // Labels use the JSON keys. The amount prints through Balance's own toString, and an unset
        // id prints as null.
        return "CreateCardTransferRequest{" +
                "amount = '" + amount + '\'' +
                ",account_id = '" + accountId + '\'' +
                ",narrative = '" + narrative + '\'' +
                ",card_id = '" + cardId + '\'' +
                "}";
    }

    @SerializedName("amount")
    private Balance amount;

    /**
     * A boxed Long, so an unset id is null and left out by Gson's default handling. The primitive
     * long fields in ValidateCardTransferRequest always send a number, which is 0 if never set.
     */
    @SerializedName("account_id")
    private Long accountId;

    @SerializedName("narrative")
    private String narrative;

    @SerializedName("card_id")
    private Long cardId;
}
