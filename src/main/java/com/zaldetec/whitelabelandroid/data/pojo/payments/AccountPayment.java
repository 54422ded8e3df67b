/*
 * Represents one account payment with its amount and the account balance, read from JSON by Gson
 * and passed between Android components as a Parcelable. Most fields are final, while paymentType
 * and paymentRole start as empty strings. The id-only constructor builds a placeholder with empty
 * strings and new Balance objects, and the full constructor sets every field. writeToParcel and
 * the Parcel constructor share one field order that differs from declaration order, with
 * createTime between the two Balance values.
 */
package com.zaldetec.whitelabelandroid.data.pojo.payments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;

import java.util.Objects;

public class AccountPayment implements Parcelable {

    @SerializedName("id")
    public final Long id;
    @SerializedName("narrative")
    public final String narrative;
    @SerializedName("amount")
    public final Balance amount;
    @SerializedName("account_balance")
    public final Balance accountBalance;
    @SerializedName("create_time")
    public final String createTime;
    @SerializedName("payment_type")
    public String paymentType = "";
    @SerializedName("payment_role")
    public String paymentRole = "";

    /**
     * The primitive id is autoboxed into the Long field; every other field gets an empty string or
     * a new Balance, so none of them is null.
     */
    public AccountPayment(long id) {
        this.id = id;
        this.narrative = "";
        this.amount = new Balance();
        this.accountBalance = new Balance();
        this.createTime = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AccountPayment.class != o.getClass()) return false;
        AccountPayment that = (AccountPayment) o;
        // id is compared with Long.equals, so two payments with the same number match even when
        // the boxed objects differ.
        return id.equals(that.id) &&
                Objects.equals(narrative, that.narrative) &&
                Objects.equals(amount, that.amount) &&
                Objects.equals(createTime, that.createTime) &&
                Objects.equals(accountBalance, that.accountBalance) &&
                Objects.equals(paymentType, that.paymentType) &&
                Objects.equals(paymentRole, that.paymentRole);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, narrative, amount, createTime, accountBalance, paymentType, paymentRole);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxes id to write a primitive long; the Parcel constructor reads it back with
        // readLong.
        dest.writeLong(this.id);
        dest.writeString(this.narrative);
        // Balance is written as a nested Parcelable, together with its class name, so
        // readParcelable can rebuild the right type.
        dest.writeParcelable(this.amount, flags);
        dest.writeString(this.createTime);
        dest.writeParcelable(this.accountBalance, flags);
        dest.writeString(this.paymentType);
        dest.writeString(this.paymentRole);
    }

    public AccountPayment(long id, String narrative, Balance amount, String createTime,
                          Balance accountBalance, String paymentType, String paymentRole) {
        this.id = id;
        this.narrative = narrative;
        this.amount = amount;
        this.createTime = createTime;
        this.accountBalance = accountBalance;
        this.paymentType = paymentType;
        this.paymentRole = paymentRole;
    }

    /**
     * Reads values in the order writeToParcel writes them: id, narrative, amount, createTime,
     * accountBalance, paymentType, paymentRole.
     */
    protected AccountPayment(Parcel in) {
        this.id = in.readLong();
        this.narrative = in.readString();
        // Balance's class loader is passed so the nested Parcelable's class can be found while
        // unparceling.
        this.amount = in.readParcelable(Balance.class.getClassLoader());
        this.createTime = in.readString();
        this.accountBalance = in.readParcelable(Balance.class.getClassLoader());
        this.paymentType = in.readString();
        this.paymentRole = in.readString();
    }

    public static final Parcelable.Creator<AccountPayment> CREATOR = new Parcelable.Creator<AccountPayment>() {
        @Override
        public AccountPayment createFromParcel(Parcel source) {
            return new AccountPayment(source);
        }

        @Override
        public AccountPayment[] newArray(int size) {
            return new AccountPayment[size];
        }
    };
}
