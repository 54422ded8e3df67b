package com.zaldetec.whitelabelandroid.api.model.request;

import com.google.gson.annotations.SerializedName;

import h.a.b.d_2;

/**
 * publicKey is serialized as whatever Gson makes of type d_2. Fields declared after the methods
 * still serialize under their SerializedName keys.
 */
public class TwoFaEnableRequest {

    public  TwoFaEnableRequest(){

    }


    public d_2 getPublicKey() {
        return publicKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getToken() {
        return token;
    }


    public TwoFaEnableRequest setPublicKey(d_2 publicKey) {
        this.publicKey = publicKey;
        return this;
    }

    public TwoFaEnableRequest setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public TwoFaEnableRequest setToken(String token) {
        this.token = token;
        return this;
    }

    @Override
    public String toString() {
        return "TwoFaEnableRequest{" +
                "publicKey = '" + publicKey + '\'' +
                ",deviceName = '" + deviceName + '\'' +
                ",token = '" + token + '\'' +
                "}";
    }

    @SerializedName("publicKey")
    private d_2 publicKey;

    @SerializedName("deviceName")
    private String deviceName;

    @SerializedName("token")
    private String token;

}
