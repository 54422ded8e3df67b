/*
 * Holds a money amount as a BigDecimal with its currency code, plus a flag that marks an unknown
 * balance as distinct from a real zero. Parcelling writes currency, amount text and flag byte, and
 * the Parcel constructor reads them back in that order.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class Balance implements Parcelable {
    public static final Creator<Balance> CREATOR = new Creator<Balance>() {
        @Override
        public Balance createFromParcel(Parcel source) {
            return new Balance(source);
        }

        @Override
        public Balance[] newArray(int size) {
            return new Balance[size];
        }
    };
    @SerializedName("amount")
    private BigDecimal amount;
    @SerializedName("currency_code")
    private String currencyCode;
    private boolean undefined;

    /**
     * Starts at zero with no currency, so when Gson builds through this constructor, JSON lacking
     * amount still yields ZERO rather than null.
     */
    public Balance() {
        amount = BigDecimal.ZERO;
        currencyCode = null;
        this.undefined = false;
    }

    public Balance(BigDecimal amount, String currencyCode) {
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.undefined = false;
    }

    public Balance(BigDecimal amount, String currencyCode, boolean undefined) {
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.undefined = undefined;
    }

    protected Balance(Parcel in) {
        this.undefined = false;
        // Reads currency, amount and flag in the same order that writeToParcel writes them.
        this.currencyCode = in.readString();
        // The amount travels as its toString text, so both value and scale survive; for example,
        // 12.50 stays 12.50.
        this.amount = new BigDecimal(in.readString());
        this.undefined = in.readByte() != 0;
    }

    /**
     * An unknown balance has a zero amount, no currency and undefined set to true, so callers can
     * tell it apart from a real zero.
     */
    public static Balance undefined() {
        return new Balance(BigDecimal.ZERO, null, true);
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public boolean isUndefined() {
        return undefined;
    }

    /**
     * Returns this for chaining; there is no setter for undefined, which only constructors and
     * parcels set.
     */
    public Balance setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public Balance setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currencyCode);
        dest.writeString(this.amount.toString());
        dest.writeByte(this.undefined ? (byte) 1 : (byte) 0);
    }
}
