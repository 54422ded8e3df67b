/*
 * Reports that payment in a given currency is not available; the constructor argument is slotted
 * into a fixed sentence rather than returned as is.
 */
package com.zaldetec.whitelabelandroid.data.pojo.error.transfer;

public class UnsupportedExchangeCurrencyException extends Exception {
    private final String message;

    public UnsupportedExchangeCurrencyException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return "Payment in " + message + " is not available at this moment";
    }

    /**
     * Gives only the class name, leaving out the currency text.
     */
    @Override
    public String toString() {
        return "UnsupportedExchangeCurrencyException";
    }
}
