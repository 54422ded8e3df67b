/*
 * Holds one bank funding instruction (bank, beneficiary, currency, IBAN, SWIFT id and flags) as
 * final fields that Gson fills from the JSON keys named in the annotations. It also travels
 * between Android components as a Parcelable: writeToParcel and the Parcel constructor must keep
 * the same field order and types, because a parcel stores values by position, not by name. The
 * CREATOR rebuilds instances through that constructor. equals and hashCode cover all eight fields,
 * so two instructions with the same data compare equal and hash alike.
 */
package com.zaldetec.whitelabelandroid.data.pojo.instructions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class BankFundingInstruction extends FundingInstruction {

    @SerializedName("bank_logo_id")
    public final int bankLogoId;
    @SerializedName("bank_name")
    public final String bankName;
    @SerializedName("beneficiary_name")
    public final String beneficiaryName;
    @SerializedName("currency_code")
    public final String currencyCode;
    @SerializedName("iban")
    public final String iban;
    @SerializedName("id")
    public final int id;
    @SerializedName("should_specify_account")
    public final boolean shouldSpecifyAccount;
    @SerializedName("swift_id")
    public final String swiftId;

    public BankFundingInstruction(int bankLogoId,
                                  String bankName,
                                  String beneficiaryName,
                                  String currencyCode,
                                  String iban,
                                  int id,
                                  boolean shouldSpecifyAccount,
                                  String swiftId) {
        this.bankLogoId = bankLogoId;
        this.bankName = bankName;
        this.beneficiaryName = beneficiaryName;
        this.currencyCode = currencyCode;
        this.iban = iban;
        this.id = id;
        this.shouldSpecifyAccount = shouldSpecifyAccount;
        this.swiftId = swiftId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass is never equal to a plain
        // BankFundingInstruction, even with identical fields.
        if (o == null || BankFundingInstruction.class != o.getClass()) return false;
        BankFundingInstruction that = (BankFundingInstruction) o;
        return bankLogoId == that.bankLogoId &&
                id == that.id &&
                shouldSpecifyAccount == that.shouldSpecifyAccount &&
                Objects.equals(bankName, that.bankName) &&
                Objects.equals(beneficiaryName, that.beneficiaryName) &&
                Objects.equals(currencyCode, that.currencyCode) &&
                Objects.equals(iban, that.iban) &&
                Objects.equals(swiftId, that.swiftId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bankLogoId, bankName, beneficiaryName, currencyCode, iban, id, shouldSpecifyAccount, swiftId);
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bankLogoId);
        dest.writeString(this.bankName);
        dest.writeString(this.beneficiaryName);
        dest.writeString(this.currencyCode);
        dest.writeString(this.iban);
        dest.writeInt(this.id);
        // The boolean is stored as one byte, 1 for true and 0 for false; the Parcel constructor
        // reads any nonzero byte back as true.
        dest.writeByte(this.shouldSpecifyAccount ? (byte) 1 : (byte) 0);
        dest.writeString(this.swiftId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; moving or dropping a step on
     * either side shifts every later value into the wrong field.
     */
    protected BankFundingInstruction(Parcel in) {
        this.bankLogoId = in.readInt();
        this.bankName = in.readString();
        this.beneficiaryName = in.readString();
        this.currencyCode = in.readString();
        this.iban = in.readString();
        this.id = in.readInt();
        this.shouldSpecifyAccount = in.readByte() != 0;
        this.swiftId = in.readString();
    }

    /**
     * Parcelable requires this static field; it recreates single instances and typed arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<BankFundingInstruction> CREATOR = new Parcelable.Creator<BankFundingInstruction>() {
        @Override
        public BankFundingInstruction createFromParcel(Parcel source) {
            return new BankFundingInstruction(source);
        }

        @Override
        public BankFundingInstruction[] newArray(int size) {
            return new BankFundingInstruction[size];
        }
    };

    /**
     * Every bank instruction reports the same fixed order type.
     */
    @Override
    public int getOrderType() {
        return 0;
    }
}
