/*
 * Represents a payment card read from JSON (uuid, id, short number, type id, name, currency,
 * activation flags, provider) together with its Balance. As a Parcelable, writeToParcel and the
 * Parcel constructor share one field order, with the provider stored by ordinal and each
 * activation flag as one byte. getProvider replaces a missing provider with CardProvider.NULL.
 * Equality looks only at card type, id and the two activation flags, so cards that differ in name
 * or balance can be equal.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Card implements Parcelable {
    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
    /**
     * uuid is kept apart from id and plays no part in equals or hashCode.
     */
    @SerializedName("uuid")
    private String uuid;
    /**
     * id is a Long, so an absent JSON id stays null instead of 0.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("short_number")
    private String shortNumber;
    @SerializedName("card_type_id")
    private int cardTypeId;
    @SerializedName("name")
    private String name;
    @SerializedName("currency_code")
    private String currencyCode;
    /**
     * These Boolean fields stay null when the JSON omits them, and isActivated returns that null
     * unchanged.
     */
    @SerializedName("activated")
    private Boolean activated;
    @SerializedName("activationInProgress")
    private Boolean activationInProgress;
    @SerializedName("provider")
    private CardProvider provider;
    @Expose
    private Balance balance;

    public Card() {
    }

    protected Card(Parcel in) {
        this.cardTypeId = in.readInt();
        this.shortNumber = in.readString();
        this.name = in.readString();
        // The id is written as a nullable value, so a null id survives parcelling.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.uuid = in.readString();
        this.currencyCode = in.readString();
        // A null activated is written and restored as false, so parcelling changes null to false.
        this.activated = in.readByte() != 0;
        // A null balance is written and read back as null by the Parcel parcelable helpers.
        this.balance = in.readParcelable(Balance.class.getClassLoader());

        // The provider arrives as an enum ordinal, so the writer and the reader must see the same
        // constant order in CardProvider; writeToParcel goes through getProvider and so never
        // writes a null.
        this.provider = CardProvider.values()[in.readInt()];
        // Null collapses to false here too, which isActivationInProgress already reports for null,
        // so callers see no change.
        this.activationInProgress = in.readByte() != 0;
    }

    public Balance getBalance() {
        return balance;
    }

    public int getCardTypeId() {
        return cardTypeId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Replaces a null provider with NULL and stores it, so after the first call the field itself
     * is no longer null.
     */
    public CardProvider getProvider() {
        if (provider == null) {
            provider = CardProvider.NULL;
        }
        return provider;
    }

    public String getShortNumber() {
        return shortNumber;
    }

    public String getUuid() {
        return uuid;
    }

    public Boolean isActivated() {
        return activated;
    }

    /**
     * Treats null as false, so the boxed result is never null.
     */
    public Boolean isActivationInProgress() {
        return activationInProgress != null && activationInProgress;
    }

    public void setActivated(Boolean activated) {
        this.activated = activated;
    }

    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public void setCardTypeId(int cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvider(CardProvider provider) {
        this.provider = provider;
    }

    public void setShortNumber(String shortNumber) {
        this.shortNumber = shortNumber;
    }

    @Override
    public String toString() {
        return
                "CardsItem{" +
                        "card_type_id = '" + cardTypeId + '\'' +
                        ",short_number = '" + shortNumber + '\'' +
                        ",name = '" + name + '\'' +
                        ",id = '" + id + '\'' +
                        ",currency_code = '" + currencyCode + '\'' +
                        ",activated = '" + activated + '\'' +
                        ",balance = '" + balance + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cardTypeId);
        dest.writeString(this.shortNumber);
        dest.writeString(this.name);
        dest.writeValue(this.id);
        dest.writeString(this.uuid);
        dest.writeString(this.currencyCode);
        dest.writeByte((byte) (this.activated != null && this.activated ? 1 : 0));
        dest.writeParcelable(this.balance, flags);
        dest.writeInt(getProvider().ordinal());
        dest.writeByte((byte) (isActivationInProgress() ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || Card.class != o.getClass())
            return false;
        Card card = (Card) o;
        return getCardTypeId() == card.getCardTypeId() &&
                Objects.equals(getId(), card.getId()) &&
                Objects.equals(activated, card.activated) && Objects.equals(isActivationInProgress(), card.isActivationInProgress());
    }

    @Override
    public int hashCode() {

        return Objects.hash(getCardTypeId(), getId(), activated);
    }
}
