package com.zaldetec.whitelabelandroid.api.model.request;

import com.google.gson.annotations.SerializedName;

import net.minidev.json.JSONObject;

/**
 * publicKey is a JSONObject (a Map), so Gson serializes it as a nested JSON object. Fields
 * declared after the methods still serialize under their SerializedName keys.
 */
public class TwoFaEnableRequest {

    public  TwoFaEnableRequest(){

    }


    public JSONObject getPublicKey() {
        return publicKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getToken() {
        return token;
    }


    public TwoFaEnableRequest setPublicKey(JSONObject publicKey) {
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
    private JSONObject publicKey;

    @SerializedName("deviceName")
    private String deviceName;

    @SerializedName("token")
    private String token;

}
