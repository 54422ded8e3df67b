/*
 * Generic holder that pairs a response body of any type with a string code; both stay null until
 * set.
 */
package com.zaldetec.whitelabelandroid.api.model;

public class ApiResponse<T> {
    private T body;
    private String code;

    public T getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
