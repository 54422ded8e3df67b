/*
 * Carries the full details of one account payment as mutable fields that Gson fills from JSON,
 * including partner data, bank information, fee and exchange rate. Some Java names differ from
 * their JSON keys, such as description for narrative and partnerCurrencyCode for currency_code.
 */
package com.zaldetec.whitelabelandroid.data.pojo.payments;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;

import java.math.BigDecimal;

public class DetailAccountPayment {

    public static final String INCOMING = "INCOMING";
    public static final String OUTGOING = "OUTGOING";

    /**
     * Tags paymentType, whose values the INCOMING and OUTGOING constants name; it declares no
     * members and no retention policy.
     */
    public @interface PaymentType {
    }

    @SerializedName("id")
    public long id;
    @SerializedName("narrative")
    public String description;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("type")
    @PaymentType
    public String paymentType;
    @SerializedName("express")
    public boolean express;
    @SerializedName("amount")
    public Balance amount;
    @SerializedName("partner_name")
    public String partnerName;
    @SerializedName("partner_account")
    public String partnerAccountNumber;
    @SerializedName("partner_address")
    public String partnerAddress;
    @SerializedName("currency_code")
    public String partnerCurrencyCode;
    @SerializedName("bank_information")
    public BankInformation bankInformation;
    @SerializedName("bank_reference")
    public String bankReference;
    @SerializedName("fee")
    public Balance fee;
    @SerializedName("rate")
    public BigDecimal rate;
}
