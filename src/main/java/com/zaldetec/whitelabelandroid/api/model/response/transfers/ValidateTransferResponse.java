/*
 * Result of checking a proposed transfer: three Balance values (available balance, possible amount
 * and tariff limit), a currency code and a nested set of error flags. Gson fills it from
 * snake_case keys, and any absent key leaves its field null.
 */
package com.zaldetec.whitelabelandroid.api.model.response.transfers;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;

public class ValidateTransferResponse {


    @SerializedName( value = "available_balance" )
    private Balance availableBalance;

    @SerializedName( value = "currency_code" )
    private String currencyCode;

    /**
     * The name key holds the validation flags, not a text name. Its type is ValidationErrors,
     * whose getters turn missing flags into false.
     */
    @SerializedName( value = "name" )
    private ValidationErrors name;

    @SerializedName( value = "possible_amount" )
    private Balance possibleAmount;

    @SerializedName( value = "tariff_limit"  )
    private Balance tariffLimit;


    public Balance getAvailableBalance() {
        return availableBalance;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Returns null when the reply has no name object, so check it before calling its flag getters.
     */
    public ValidationErrors getName() {
        return name;
    }

    public Balance getPossibleAmount() {
        return possibleAmount;
    }

    public Balance getTariffLimit() {
        return tariffLimit;
    }

    /**
     * Each setter stores its value as given and returns this for chaining.
     */
    public ValidateTransferResponse setAvailableBalance(Balance availableBalance) {
        this.availableBalance = availableBalance;

        return this;
    }

    public ValidateTransferResponse setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;

        return this;
    }

    public ValidateTransferResponse setName(ValidationErrors name) {
        this.name = name;

        return this;
    }

    public ValidateTransferResponse setPossibleAmount(Balance possibleAmount) {
        this.possibleAmount = possibleAmount;

        return this;
    }

    public ValidateTransferResponse setTariffLimit(Balance tariffLimit) {
        this.tariffLimit = tariffLimit;

        return this;
    }

    @Override
    public String toString() {
        // Each nested object is printed with its own toString; a null one prints as null.
        return "ValidateTransferResponse{" +
                "name=" + name +
                ", possibleAmount=" + possibleAmount +
                ", availableBalance=" + availableBalance +
                ", tariffLimit=" + tariffLimit +
                '}';
    }

}
