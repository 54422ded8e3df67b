/*
 * Signals an over-balance payment amount without any balance details, using a fixed message.
 */
package com.zaldetec.whitelabelandroid.data.pojo.error.transfer;

public class SimplePaymentAmountExceedException extends Exception {

    @Override
    public String getMessage() {
        return String.format("Amount exceeds the available balance");
    }
}
