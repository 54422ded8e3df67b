/*
 * Five error flags a transfer check can raise, each read by Gson from a hyphenated key. Every
 * getter turns the boxed value into a primitive, so a missing key reads as false and callers can
 * test flags without null checks.
 */
package com.zaldetec.whitelabelandroid.api.model.response.transfers;

import com.google.gson.annotations.SerializedName;

public class ValidationErrors {

    /**
     * Boxed so a key absent from the JSON stays null; the getters below collapse null and false
     * into the same false result.
     */
    @SerializedName( value = "available-account-amount-exceed" )
    private Boolean availableAccountAmountExceed;

    @SerializedName( value = "available-payment-amount-exceed" )
    private Boolean availablePaymentAmountExceed;

    @SerializedName( value = "insufficient-amount"  )
    private Boolean insufficientAmount;

    @SerializedName(value = "unsupported-currency")
    private Boolean unsupportedCurrency;

    @SerializedName(value = "unsupported-exchange-currency")
    private Boolean unsupportedExchangeCurrency;

    /**
     * The conditional is needed because returning the field directly would auto-unbox a null
     * Boolean and throw NullPointerException.
     */
    public boolean isAvailableAccountAmountExceed() {
        // If the variable is null, we return false.
        return availableAccountAmountExceed == null ? false : availableAccountAmountExceed;
    }

    public boolean isAvailablePaymentAmountExceed() {
        // If the variable is null, we return false.
        return availablePaymentAmountExceed == null ? false : availablePaymentAmountExceed;
    }

    public boolean isInsufficientAmount() {
        // If the variable is null, we return false.
        return insufficientAmount == null ? false : insufficientAmount;
    }

    public boolean isUnsupportedCurrency() {
        // If the variable is null, we return false.
        return unsupportedCurrency == null ? false : unsupportedCurrency;
    }

    public boolean isUnsupportedExchangeCurrency() {
        // If the variable is null, we return false.
        return unsupportedExchangeCurrency == null ? false : unsupportedExchangeCurrency;
    }

    /**
     * Setters accept null, which the matching getter then reports as false. They return this for
     * chaining.
     */
    public ValidationErrors setAvailableAccountAmountExceed(Boolean availableAccountAmountExceed) {
        this.availableAccountAmountExceed = availableAccountAmountExceed;

        return this;
    }

    public ValidationErrors setAvailablePaymentAmountExceed(Boolean availablePaymentAmountExceed) {
        this.availablePaymentAmountExceed = availablePaymentAmountExceed;

        return this;
    }

    public ValidationErrors setInsufficientAmount(Boolean insufficientAmount) {
        this.insufficientAmount = insufficientAmount;

        return this;
    }

    @Override
    public String toString() {
        // Prints the raw boxed values, so an unset flag shows as null here while its getter
        // returns false.
        return "ValidationErrors{" +
                "availablePaymentAmountExceed=" + availablePaymentAmountExceed +
                ", insufficientAmount=" + insufficientAmount +
                ", unsupportedExchangeCurrency=" + unsupportedExchangeCurrency +
                ", unsupportedCurrency=" + unsupportedCurrency +
                '}';
    }

}
