/*
 * Gson fills this from a card balance reply; balance stays null when the JSON has no "balance"
 * key.
 */
package com.zaldetec.whitelabelandroid.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;

/**
 * Current balance of one card.
 */
public class CardBalanceResponse {

    @SerializedName("balance")
    private Balance balance;

    public Balance getBalance() {
        return balance;
    }
}
