/*
 * Bank details returned for an IBAN. Gson fills bankAddress, bankName and bic from same-named
 * keys, and any key missing from the reply leaves its field null, so callers of the getters must
 * handle null.
 */
package com.zaldetec.whitelabelandroid.api.model.response.transfers;

import com.google.gson.annotations.SerializedName;

public class ValidateIbanResponse {

    @SerializedName( value = "bankAddress" )
    private String bankAddress;

    @SerializedName( value = "bankName" )
    private String bankName;

    @SerializedName( value = "bic"  )
    private String bic;


    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBic() {
        return bic;
    }

    /**
     * Setters return this, so a response can be built in one chained expression.
     */
    public ValidateIbanResponse setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;

        return this;
    }

    public ValidateIbanResponse setBankName(String bankName) {
        this.bankName = bankName;

        return this;
    }

    public ValidateIbanResponse setBic(String bic) {
        this.bic = bic;

        return this;
    }

    @Override
    public String toString() {
        // A null field prints as the word null rather than being skipped.
        return "ValidateIbanResponse{" +
                "bic=" + bic +
                ", bankName=" + bankName +
                ", bankAddress=" + bankAddress +
                '}';
    }

}
