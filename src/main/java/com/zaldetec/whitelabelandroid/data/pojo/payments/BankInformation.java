/*
 * Holds a bank's name, address and SWIFT code, mapped by Gson from same-named JSON keys.
 */
package com.zaldetec.whitelabelandroid.data.pojo.payments;

import com.google.gson.annotations.SerializedName;

public class BankInformation {
    @SerializedName("address")
    public String address;
    @SerializedName("name")
    public String name;
    @SerializedName("swift")
    public String swift;
}
