/*
 * Holds one card transaction as read from JSON: dates and times as strings; the amount, credit,
 * debit, fee and reversed amounts as Balance objects; merchant and terminal details; an MCC
 * object; a TransferType; a state string; and an optional exchange rate. The only constructor
 * reads a Parcel, and writeToParcel writes the same fields in the same order. Nullable values that
 * Parcel cannot store directly get their own encodings: a three-state byte for isDebit, -1 for a
 * missing type and a null string for a missing exchange rate.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class CardTransfer implements Parcelable {
    public static final Creator<CardTransfer> CREATOR = new Creator<CardTransfer>() {
        @Override
        public CardTransfer createFromParcel(Parcel source) {
            return new CardTransfer(source);
        }

        @Override
        public CardTransfer[] newArray(int size) {
            return new CardTransfer[size];
        }
    };
    /**
     * These are the known values of the state string; state itself is a plain String, so any other
     * server value is kept unchanged and simply matches none of them.
     */
    public static final String STATE_SETTLED = "settled";
    public static final String STATE_AUTHORIZED = "authorized";
    public static final String STATE_DECLINED = "declined";


    @SerializedName("date")
    private String date;
    @SerializedName("narrative")
    private String narrative;
    /**
     * Each money field is a full Balance, so the credit, debit, fee and amount can each carry
     * their own currency code.
     */
    @SerializedName("credit_amount")
    private Balance creditAmount;
    @SerializedName("debit_amount")
    private Balance debitAmount;
    @SerializedName("time")
    private String time;
    @SerializedName("amount")
    private Balance amount;
    @SerializedName("createDateTime")
    private String createDateTime;
    /**
     * Boolean rather than boolean keeps three states: true, false, and null when the JSON omits
     * isDebit.
     */
    @SerializedName("isDebit")
    private Boolean isDebit;
    @SerializedName("state")
    private String state;
    @SerializedName("cardAcceptorNameAndLocation")
    private String cardAcceptorNameAndLocation;
    @SerializedName("mcc")
    private CardTransferMcc mcc;
    @SerializedName("processingName")
    private String processingName;
    @SerializedName("type")
    private TransferType type;
    @SerializedName("reference")
    private String reference;
    @SerializedName("fee")
    private Balance fee;
    @SerializedName("cardAcceptorId")
    private String cardAcceptorId;
    @SerializedName("cardAcceptorTerminalId")
    private String cardAcceptorTerminalId;
    @SerializedName("authorizationCode")
    private String authorizationCode;
    /**
     * exchangeRate is a BigDecimal, so the scale from JSON is kept; for example, 1.0850 stays
     * 1.0850 rather than becoming 1.085.
     */
    @SerializedName("exchangeRate")
    private BigDecimal exchangeRate;
    @SerializedName("rejectReason")
    private String rejectReason;
    /**
     * The JSON key acquireCountryCode fills countryCode, which differs from the field name.
     */
    @SerializedName("acquireCountryCode")
    private String countryCode;
    /**
     * The JSON key reversedAmount fills refundedAmount.
     */
    @SerializedName("reversedAmount")
    private Balance refundedAmount;
    @SerializedName("settlementDate")
    private String settlementDate;

    /**
     * Reads in writeToParcel order. Parcel carries no field names, so a change to the order in one
     * method must be made in the other, or every later field gets another field's data.
     */
    protected CardTransfer(Parcel in) {
        this.date = in.readString();
        this.narrative = in.readString();
        // readParcelable returns null where writeParcelable was given null, so absent Balance
        // amounts stay absent.
        this.creditAmount = in.readParcelable(Balance.class.getClassLoader());
        this.debitAmount = in.readParcelable(Balance.class.getClassLoader());
        this.time = in.readString();
        this.amount = in.readParcelable(Balance.class.getClassLoader());
        this.createDateTime = in.readString();
        // Decodes the three-state byte: 0 is null, 1 is true and anything else is false. For
        // example, false was written as 2, which is neither 0 nor 1, so it reads back as false.
        byte tmpIsDebit = in.readByte();
        this.isDebit = tmpIsDebit == 0 ? null : tmpIsDebit == 1;
        this.state = in.readString();
        this.cardAcceptorNameAndLocation = in.readString();
        this.mcc = in.readParcelable(CardTransferMcc.class.getClassLoader());
        this.processingName = in.readString();
        int tmpType = in.readInt();
        // -1 means no type; any other value indexes TransferType.values(), so the writer and the
        // reader must see the same constant order.
        this.type = tmpType == -1 ? null : TransferType.values()[tmpType];
        this.reference = in.readString();
        this.fee = in.readParcelable(Balance.class.getClassLoader());
        this.cardAcceptorId = in.readString();
        this.cardAcceptorTerminalId = in.readString();
        this.authorizationCode = in.readString();
        String tmpExchangeRate = in.readString();
        // Rebuilding from the toString text keeps both value and scale; for example, "0.9200"
        // becomes 0.9200.
        this.exchangeRate = tmpExchangeRate == null ? null : new BigDecimal(tmpExchangeRate);
        this.rejectReason = in.readString();
        this.countryCode = in.readString();
        this.refundedAmount = in.readParcelable(Balance.class.getClassLoader());
        this.settlementDate = in.readString();
    }

    public Balance getAmount() {
        return amount;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getCardAcceptorId() {
        return cardAcceptorId;
    }

    public String getCardAcceptorNameAndLocation() {
        return cardAcceptorNameAndLocation;
    }

    public String getCardAcceptorTerminalId() {
        return cardAcceptorTerminalId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public Balance getCreditAmount() {
        return creditAmount;
    }

    public String getDate() {
        return date;
    }

    public Balance getDebitAmount() {
        return debitAmount;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public Balance getFee() {
        return fee;
    }

    public CardTransferMcc getMcc() {
        return mcc;
    }

    public String getNarrative() {
        return narrative;
    }

    public String getProcessingName() {
        return processingName;
    }

    public String getReference() {
        return reference;
    }

    public Balance getRefundedAmount() {
        return refundedAmount;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    /**
     * Returns the raw string, which should be compared with the STATE_ constants using equals, not
     * ==.
     */
    public String getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public TransferType getType() {
        return type;
    }

    /**
     * May return null when the direction is unknown, and unboxing that straight into a boolean
     * would throw.
     */
    public Boolean isDebit() {
        return isDebit;
    }

    /**
     * These setters return void, unlike the chaining setters of Balance and Beneficiary.
     */
    public void setAmount(Balance amount) {
        this.amount = amount;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public void setCardAcceptorId(String cardAcceptorId) {
        this.cardAcceptorId = cardAcceptorId;
    }

    public void setCardAcceptorNameAndLocation(String cardAcceptorNameAndLocation) {
        this.cardAcceptorNameAndLocation = cardAcceptorNameAndLocation;
    }

    public void setCardAcceptorTerminalId(String cardAcceptorTerminalId) {
        this.cardAcceptorTerminalId = cardAcceptorTerminalId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setCreditAmount(Balance creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Sets isDebit; null is allowed and round-trips through the parcel as byte 0.
     */
    public void setDebit(Boolean debit) {
        isDebit = debit;
    }

    public void setDebitAmount(Balance debitAmount) {
        this.debitAmount = debitAmount;
    }

    public void setFee(Balance fee) {
        this.fee = fee;
    }

    public void setMcc(CardTransferMcc mcc) {
        this.mcc = mcc;
    }

    public void setNarrative(String narrative) {
        this.narrative = narrative;
    }

    public void setProcessingName(String processingName) {
        this.processingName = processingName;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setRefundedAmount(Balance refundedAmount) {
        this.refundedAmount = refundedAmount;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(TransferType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return
                "TransfersItem{" +
                        "date = '" + date + '\'' +
                        ",narrative = '" + narrative + '\'' +
                        ",credit_amount = '" + creditAmount + '\'' +
                        ",debit_amount = '" + debitAmount + '\'' +
                        ",time = '" + time + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.narrative);
        dest.writeParcelable(this.creditAmount, flags);
        dest.writeParcelable(this.debitAmount, flags);
        dest.writeString(this.time);
        dest.writeParcelable(this.amount, flags);
        dest.writeString(this.createDateTime);
        // Writes null as 0, true as 1 and false as 2, which keeps the zero byte for the missing
        // case.
        dest.writeByte((byte) (this.isDebit == null ? 0 : this.isDebit ? 1 : 2));
        dest.writeString(this.state);
        dest.writeString(this.cardAcceptorNameAndLocation);
        // mcc is a nested Parcelable, read back with CardTransferMcc's class loader.
        dest.writeParcelable(this.mcc, flags);
        dest.writeString(this.processingName);
        // Writes -1 for a null type, matching the reader above.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.reference);
        dest.writeParcelable(this.fee, flags);
        dest.writeString(this.cardAcceptorId);
        dest.writeString(this.cardAcceptorTerminalId);
        dest.writeString(this.authorizationCode);
        // A null exchangeRate is written as a null string, matching the reader above.
        dest.writeString(this.exchangeRate == null ? null : this.exchangeRate.toString());
        dest.writeString(this.rejectReason);
        dest.writeString(this.countryCode);
        dest.writeParcelable(this.refundedAmount, flags);
        dest.writeString(this.settlementDate);
    }
}
