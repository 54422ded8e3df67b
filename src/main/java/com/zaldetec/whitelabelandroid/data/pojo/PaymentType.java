/*
 * Payment kinds, each with a string value. ACCOUNT and ACCOUNT_CODE differ only by a hyphen versus
 * an underscore.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

public enum PaymentType {
    CARD("card"),
    INTERNAL("internal"),
    EXTERNAL("outgoing"),
    ACCOUNT("internal-profile"),
    ACCOUNT_CODE("internal_profile");

    public final String value;


    PaymentType(String value) {
        this.value = value;
    }
}
