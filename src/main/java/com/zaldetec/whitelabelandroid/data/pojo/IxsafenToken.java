/*
 * Holds a single token string that only the constructor sets, with no setter.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

public class IxsafenToken {

    private String token;

    public IxsafenToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
