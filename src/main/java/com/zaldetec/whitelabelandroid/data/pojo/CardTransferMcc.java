/*
 * Carries a merchant-category description between screens as a Parcelable. writeToParcel writes
 * the one string and the Parcel constructor reads it back, so the two must keep the same order if
 * fields are added. CREATOR is the field Android reads to rebuild instances and arrays of them.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Merchant category of a card transfer; its description is shown when no narrative is given.
 */
public class CardTransferMcc implements Parcelable {

    @SerializedName("description")
    private String description;

    public CardTransferMcc() {
    }

    protected CardTransferMcc(Parcel in) {
        this.description = in.readString();
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
    }

    public static final Creator<CardTransferMcc> CREATOR = new Creator<CardTransferMcc>() {
        @Override
        public CardTransferMcc createFromParcel(Parcel source) {
            return new CardTransferMcc(source);
        }

        @Override
        public CardTransferMcc[] newArray(int size) {
            return new CardTransferMcc[size];
        }
    };
}
