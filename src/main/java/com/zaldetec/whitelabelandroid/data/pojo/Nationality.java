/*
 * Describes a nationality that Gson reads from JSON and that Android components pass to each other
 * as a Parcelable. Gson fills the five annotated fields. idDB has no annotation and travels
 * through parcels as the first value. writeToParcel and the Parcel constructor, which CREATOR
 * reaches, must use the same order: idDB, codeAlpha2, codeAlpha3, europeanUnion, id, name.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Nationality implements Parcelable {

    /**
     * Public, and apart from direct access only the Parcel constructor sets it. It is written and
     * read first in the parcel.
     */
    public long idDB;

    @SerializedName("codeAlpha2")
    private String codeAlpha2;
    @SerializedName("codeAlpha3")
    private String codeAlpha3;
    @SerializedName("europeanUnion")
    private boolean europeanUnion;
    /**
     * Kept as a float both in memory and in the parcel, where writeFloat and readFloat pair up.
     */
    @SerializedName("id")
    private float id;
    @SerializedName("name")
    private String name;

    /**
     * Gson uses this constructor. Fields start as null, false and 0 until Gson fills them.
     */
    public Nationality() {
    }

    public String getCodeAlpha2() {
        return codeAlpha2;
    }

    public String getCodeAlpha3() {
        return codeAlpha3;
    }

    public boolean getEuropeanUnion() {
        return europeanUnion;
    }

    public float getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCodeAlpha2(String codeAlpha2) {
        this.codeAlpha2 = codeAlpha2;
    }

    public void setCodeAlpha3(String codeAlpha3) {
        this.codeAlpha3 = codeAlpha3;
    }

    public void setEuropeanUnion(boolean europeanUnion) {
        this.europeanUnion = europeanUnion;
    }

    public void setId(float id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static final Creator<Nationality> CREATOR = new Creator<Nationality>() {
        @Override
        public Nationality createFromParcel(Parcel in) {
            return new Nationality(in);
        }

        @Override
        public Nationality[] newArray(int size) {
            return new Nationality[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(idDB);
        dest.writeString(codeAlpha2);
        dest.writeString(codeAlpha3);
        // europeanUnion is written as one byte, 1 or 0, and the Parcel constructor reads any
        // non-zero byte back as true.
        dest.writeByte((byte) (europeanUnion ? 1 : 0));
        dest.writeFloat(id);
        dest.writeString(name);
    }

    protected Nationality(Parcel in) {
        idDB = in.readLong();
        codeAlpha2 = in.readString();
        codeAlpha3 = in.readString();
        europeanUnion = in.readByte() != 0;
        id = in.readFloat();
        name = in.readString();
    }
}
