/*
 * Describes the receiving bank account of an external transfer: IBAN, account number, SWIFT code,
 * bank name, bank address and the bank's country id, each under a snake_case JSON key. Setters
 * return this, so the object can be built in one chain and then nested into
 * ExternalTransferRequest. String fields that are never set stay null and are left out under
 * Gson's default settings. bank_country_id is a primitive long, so it is always sent, as 0 when
 * never set.
 */
package com.zaldetec.whitelabelandroid.api.model.request.transfer.external;

import com.google.gson.annotations.SerializedName;

public class BeneficiaryAccount {
    /*
    * IBAN
    * */
    @SerializedName("iban")
    private String iban;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    /**
     * Returns 0 when no country was set, because the primitive field cannot hold null.
     */
    public long getBankCountryId() {
        return bankCountryId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIban() {
        return iban;
    }

    public String getSwift() {
        return swift;
    }

    public BeneficiaryAccount setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        return this;
    }

    public BeneficiaryAccount setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
        return this;
    }

    /**
     * Takes a primitive long, so the only way to express "no country" is 0, which still goes into
     * the JSON.
     */
    public BeneficiaryAccount setBankCountryId(long bankCountryId) {
        this.bankCountryId = bankCountryId;
        return this;
    }

    public BeneficiaryAccount setBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    public BeneficiaryAccount setIban(String iban) {
        this.iban = iban;
        return this;
    }

    public BeneficiaryAccount setSwift(String swift) {
        this.swift = swift;
        return this;
    }

    @Override
    public String toString() {
        // Labels use the JSON keys rather than the Java names; unset string fields print as null.
        return "BeneficiaryAccount{" +
                "account_number = '" + accountNumber + '\'' +
                ",iban = '" + iban + '\'' +
                ",bank_address = '" + bankAddress + '\'' +
                ",bank_name = '" + bankName + '\'' +
                ",bank_country_id = '" + bankCountryId + '\'' +
                ",swift = '" + swift + '\'' +
                "}";
    }

    @SerializedName("swift")
    private String swift;

    @SerializedName("bank_address")
    private String bankAddress;

    /*
    * Account Number
    * */
    @SerializedName("account_number")
    private String accountNumber;

    @SerializedName("bank_name")
    private String bankName;

    @SerializedName("bank_country_id")
    private long bankCountryId;
}
