/*
 * Stands for a transfer failure of no specific kind, carrying only a fixed message.
 */
package com.zaldetec.whitelabelandroid.data.pojo.error.transfer;

public class UnknownException extends Exception {
    public UnknownException() {
    }

    @Override
    public String getMessage() {
        return "We will solve it as soon as possible";
    }
}
