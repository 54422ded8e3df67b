/*
 * A mutable pair of a token string and its lifetime.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

public class Token {

    private String token;

    /**
     * A boxed Long. The constructor takes a primitive long, so the value starts non-null, but
     * setLifetime accepts null.
     */
    private Long lifetime;

    public Token(String token, long lifetime) {
        this.token = token;
        this.lifetime = lifetime;
    }

    public Long getLifetime() {
        return lifetime;
    }

    public String getToken() {
        return token;
    }

    public void setLifetime(Long lifetime) {
        this.lifetime = lifetime;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
