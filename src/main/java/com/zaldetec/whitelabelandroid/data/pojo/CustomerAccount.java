/*
 * Models a customer account that Gson reads from JSON through the @SerializedName keys and that
 * Android components pass to each other as a Parcelable. writeToParcel and the Parcel constructor,
 * which CREATOR reaches, must keep the same field order: number, balance, profileId, name, id,
 * master, isRevenue, state. equals and hashCode cover the same eight fields, so equal accounts
 * hash alike and work as map or set keys. State defines named integer codes 1 to 3, while both
 * public constructors set state to 0.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CustomerAccount implements Parcelable {

    @SerializedName(value = "number")
    private String number;

    @SerializedName(value = "balance")
    private Balance balance;

    @SerializedName(value = "profile_id")
    private Integer profileId;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "id")
    private Long id;

    @SerializedName(value = "master")
    private Boolean master;

    @SerializedName(value = "revenue")
    private Boolean isRevenue;

    @SerializedName(value = "state_id")
    private Integer state;

    /**
     * Gives the boxed fields non-null defaults (false, 0L, 0), because equals and hashCode unbox
     * or call methods on profileId, id and state. The reference fields number, balance and name
     * stay null.
     */
    public CustomerAccount() {
        master      = false;
        isRevenue   = false;
        id          = 0L;
        name        = null;
        profileId   = 0;
        balance     = null;
        number      = null;
        state       = 0;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reordering either side shifts every later read. Any non-zero byte reads back as
     * true.
     */
    protected CustomerAccount(Parcel in) {
        number      = in.readString();
        balance     = in.readParcelable(Balance.class.getClassLoader());
        profileId   = in.readInt();
        name        = in.readString();
        id          = in.readLong();
        master      = in.readByte() != 0;
        isRevenue   = in.readByte() != 0;
        state       = in.readInt();
    }

    /**
     * Writes master and isRevenue as one byte each (1 or 0) and unboxes profileId, id and state,
     * so these must be non-null when called. balance is nested with the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeParcelable(balance, flags);
        dest.writeInt(profileId);
        dest.writeString(name);
        dest.writeLong(id);
        dest.writeByte((byte) (master ? 1 : 0));
        dest.writeByte((byte) (isRevenue ? 1 : 0));
        dest.writeInt(state);
    }

    /**
     * Returns 0, so no special objects such as file descriptors are flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Wraps eight mismatch checks, joined by OR, inside one negation, so any single differing
     * field returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, not instanceof, so an instance of a subclass never equals a
        // CustomerAccount.
        if (o == null || CustomerAccount.class != o.getClass()) return false;
        CustomerAccount account = (CustomerAccount) o;
        // Compares number, balance and name null-safely.
        return !(!profileId.equals(account.profileId) ||
                !id.equals(account.id) ||
                master != account.master ||
                isRevenue != account.isRevenue ||
                !Objects.equals(number, account.number) ||
                !Objects.equals(balance, account.balance) ||
                !Objects.equals(name, account.name) ||
                !state.equals(account.state));
    }

    /**
     * Folds the eight fields that equals checks with the usual multiplier 31, so equal accounts
     * give equal hashes. The booleans add 1 or 0.
     */
    @Override
    public int hashCode() {
        // A null number, balance or name contributes 0.
        int result = Objects.hashCode(number);
        result = 31 * result + Objects.hashCode(balance);
        result = 31 * result + profileId;
        result = 31 * result + Objects.hashCode(name);
        // Folds the 64-bit id into 32 bits. For id = 4294967297 (2^32 + 1), id >>> 32 is 1, the
        // XOR gives 2^32, and the int cast yields 0.
        result = 31 * result + (int) (id ^ (id >>> 32));
        result = 31 * result + (master ? 1 : 0);
        result = 31 * result + (isRevenue ? 1 : 0);
        result = 31 * result + state;
        return result;
    }

    public Balance getBalance() {
        return balance;
    }

    public Long getId() {
        return id;
    }

    public Boolean isMaster() {
        return master;
    }

    public Boolean isRevenue() {
        return isRevenue;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public Integer getState() {
        return state;
    }

    @Override
    public String toString() {
        return "CustomerAccount{" +
                "number = '" + number + '\'' +
                ",balance = '" + balance + '\'' +
                ",profile_id = '" + profileId + '\'' +
                ",name = '" + name + '\'' +
                ",id = '" + id + '\'' +
                ",master = '" + master + '\'' +
                ",revenue = '" + isRevenue + '\'' +
                ",state ='" + state + '\'' +
                "}";
    }

    /**
     * Named account state codes 1, 2 and 3. The value 0, set by the constructors, has no name
     * here.
     */
    public static class State {
        public static final int BLOCKED = 1,
                                ACTIVE = 2,
                                CLOSED = 3;
    }

    /**
     * Needed by the Parcelable contract. createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns an array filled with nulls.
     */
    public static final Creator<CustomerAccount> CREATOR = new Creator<CustomerAccount>() {
        @Override
        public CustomerAccount createFromParcel(Parcel in) {
            return new CustomerAccount(in);
        }

        @Override
        public CustomerAccount[] newArray(int size) {
            return new CustomerAccount[size];
        }
    };

    /**
     * Sets state to the default 0, as the no-argument constructor does.
     */
    public CustomerAccount(
            String  number,
            Balance balance,
            int     profileId,
            String  name,
            long    id,
            boolean master,
            boolean isRevenue
    ) {
        // The primitive arguments autobox, so profileId, id, master and isRevenue are never null
        // on this path.
        this.number     = number;
        this.balance    = balance;
        this.profileId  = profileId;
        this.name       = name;
        this.id         = id;
        this.master     = master;
        this.isRevenue  = isRevenue;
        this.state      = 0;
    }
}
