/*
 * Holds four values as received: an available balance, a possible amount and a tariff limit, each
 * a Balance, plus a currency code string. An empty constructor leaves every field null, and a full
 * one sets all four at once.
 */
package com.zaldetec.whitelabelandroid.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;

public class ValidationResponse {

    @SerializedName("available_balance")
    private Balance availableBalance;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("possible_amount")
    private Balance possibleAmount;

    @SerializedName("tariff_limit")
    private Balance tariffLimit;

    /**
     * Every getter on an instance made here returns null until its setter runs, so callers
     * comparing amounts must check each Balance first.
     */
    public ValidationResponse() {
    }

    public Balance getAvailableBalance() {
        return availableBalance;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Balance getPossibleAmount() {
        return possibleAmount;
    }

    public Balance getTariffLimit() {
        return tariffLimit;
    }

    public void setAvailableBalance(Balance availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setPossibleAmount(Balance possibleAmount) {
        this.possibleAmount = possibleAmount;
    }

    public void setTariffLimit(Balance tariffLimit) {
        this.tariffLimit = tariffLimit;
    }

    /**
     * Arguments go in the order available balance, currency code, possible amount, tariff limit;
     * the last two share a type, so swapping them still compiles.
     */
    public ValidationResponse(Balance availableBalance, String currencyCode, Balance possibleAmount, Balance tariffLimit) {
        this.availableBalance = availableBalance;
        this.currencyCode = currencyCode;
        this.possibleAmount = possibleAmount;
        this.tariffLimit = tariffLimit;
    }
}
