/*
 * Signals that a payment amount is larger than what may be spent, carrying the possible amount and
 * a tariff limit as Balance values. Both are set after construction through chained setters, and
 * getMessage reads the possible amount, so setPossibleAmount has to run before the message is
 * built.
 */
package com.zaldetec.whitelabelandroid.data.pojo.error.transfer;

import com.zaldetec.whitelabelandroid.data.pojo.Balance;

public class PaymentAmountExceedException extends Exception {
    private Balance possibleAmount;
    private Balance tariffLimit;

    public PaymentAmountExceedException() {
    }

    @Override
    public String getMessage() {
        return String.format("Amount exceeds the available balance of %s", possibleAmount.getAmount());
    }

    public Balance getPossibleAmount() {
        return possibleAmount;
    }

    public Balance getTariffLimit() {
        return tariffLimit;
    }

    /**
     * Returns this so the exception can be filled in and thrown in one chained expression.
     */
    public PaymentAmountExceedException setPossibleAmount(Balance possibleAmount) {
        this.possibleAmount = possibleAmount;
        return this;
    }

    public PaymentAmountExceedException setTariffLimit(Balance tariffLimit) {
        this.tariffLimit = tariffLimit;
        return this;
    }

    @Override
    public String toString() {
        return "PaymentAmountExceed{" +
                "possibleAmount=" + possibleAmount +
                ", tariffLimit=" + tariffLimit +
                '}';
    }
}
