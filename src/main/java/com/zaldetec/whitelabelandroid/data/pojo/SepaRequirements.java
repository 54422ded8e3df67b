/*
 * Holds two lists of strings that Gson reads from "oneOf" and "required", plus the string
 * constants "account" and "iban".
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SepaRequirements {

    public static final String  ACCOUNT = "account",
                                IBAN    = "iban";

    /**
     * Both lists stay null when their keys are absent. The getters return the stored list itself,
     * so changes made through a returned list affect this object.
     */
    @SerializedName("oneOf")
    private List<String> oneOf;

    @SerializedName("required")
    private List<String> required;

    public List<String> getOneOf() {
        return oneOf;
    }

    public List<String> getRequired() {
        return required;
    }

    public void setOneOf(List<String> oneOf) {
        this.oneOf = oneOf;
    }

    public void setRequired(List<String> required) {
        this.required = required;
    }

    /**
     * Prints each list through its toString inside quotes, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "SepaRequirements{" +
                "oneOf = '" + oneOf + '\'' +
                ",required = '" + required + '\'' +
                "}";
    }

}
