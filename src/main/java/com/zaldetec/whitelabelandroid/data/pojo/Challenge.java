/*
 * Two string constants, "plainOtp" and "signature", with no other state.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

public class Challenge {

    public static final String PLAIN_OTP = "plainOtp";
    public static final String SIGNATURE = "signature";
}
