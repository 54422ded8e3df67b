/*
 * Holds a beneficiary's identity (first and last name, or a company name), postal address, country
 * ids and bank details: bank name and address, account number, IBAN, ABA and SWIFT/BIC. The int
 * fields type and accountType hold TYPE_INDIVIDUAL/TYPE_COMPANY and
 * ACCOUNT_TYPE_NUMBER/ACCOUNT_TYPE_IBAN. An object is built either with the no-arg constructor and
 * chained setters or with the all-fields constructor. It moves between Android components as a
 * Parcelable whose writer and reader list the fields in one fixed order.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Beneficiary implements Parcelable {
    /**
     * These are the values for type; a fresh object has type 0, so it reads as TYPE_INDIVIDUAL
     * until setType is called.
     */
    public static final int TYPE_INDIVIDUAL = 0;
    public static final int TYPE_COMPANY = 1;
    public static final Creator<Beneficiary> CREATOR = new Creator<Beneficiary>() {
        @Override
        public Beneficiary createFromParcel(Parcel source) {
            return new Beneficiary(source);
        }

        @Override
        public Beneficiary[] newArray(int size) {
            return new Beneficiary[size];
        }
    };
    /**
     * id is 0 on objects built with the no-arg constructor.
     */
    private long id;
    private @Type
    int type;
    private String firstName;
    private String lastName;
    private String company;
    private String addressLine;
    private String city;
    private String postalCode;
    /**
     * countryId and bankCountryId are separate ids, so the holder's country and the bank's country
     * can differ; both default to 0.
     */
    private long countryId;
    private long bankCountryId;
    /**
     * These are the values for accountType; an unset accountType is 0, which equals
     * ACCOUNT_TYPE_NUMBER.
     */
    public static final int ACCOUNT_TYPE_NUMBER = 0;
    public static final int ACCOUNT_TYPE_IBAN = 1;
    private String bankName;
    private String bankAddress;
    private @Account
    int accountType;
    /**
     * accountNumber, accountIban, accountAba and swiftBic are independent nullable strings;
     * nothing clears the ones unrelated to the chosen accountType.
     */
    private String accountNumber;
    private String accountIban;
    private String accountAba;
    private String swiftBic;

    /**
     * Leaves every string null and every number 0; fill the object with the chained setters.
     */
    public Beneficiary() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel data carries no
     * field names, so adding or moving a field on one side only shifts every later read into the
     * wrong field.
     */
    protected Beneficiary(Parcel in) {
        this.id = in.readLong();
        this.type = in.readInt();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.company = in.readString();
        this.addressLine = in.readString();
        this.city = in.readString();
        this.postalCode = in.readString();
        this.countryId = in.readLong();
        this.bankCountryId = in.readLong();
        this.bankName = in.readString();
        this.bankAddress = in.readString();
        this.accountType = in.readInt();
        this.accountNumber = in.readString();
        this.accountIban = in.readString();
        this.accountAba = in.readString();
        this.swiftBic = in.readString();
    }

    /**
     * The parameters follow the same order as the Parcel layout, and as with the setters, type and
     * accountType are stored without range checks.
     */
    public Beneficiary(long id, int type, String firstName, String lastName, String company, String addressLine, String city, String postalCode, long countryId, long bankCountryId, String bankName, String bankAddress, int accountType, String accountNumber, String accountIban, String accountAba, String swiftBic) {
        this.id = id;
        this.type = type;
        this.firstName = firstName;
        this.lastName = lastName;
        this.company = company;
        this.addressLine = addressLine;
        this.city = city;
        this.postalCode = postalCode;
        this.countryId = countryId;
        this.bankCountryId = bankCountryId;
        this.bankName = bankName;
        this.bankAddress = bankAddress;
        this.accountType = accountType;
        this.accountNumber = accountNumber;
        this.accountIban = accountIban;
        this.accountAba = accountAba;
        this.swiftBic = swiftBic;
    }

    public String getAccountAba() {
        return accountAba;
    }

    public String getAccountIban() {
        return accountIban;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Compare this with ACCOUNT_TYPE_NUMBER or ACCOUNT_TYPE_IBAN; other values can arrive through
     * setAccountType or a parcel.
     */
    public int getAccountType() {
        return accountType;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public long getBankCountryId() {
        return bankCountryId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public long getCountryId() {
        return countryId;
    }

    public String getFirstName() {
        return firstName;
    }

    public long getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getSwiftBic() {
        return swiftBic;
    }

    /**
     * Compare this with TYPE_INDIVIDUAL or TYPE_COMPANY; any int set earlier is returned
     * unchanged.
     */
    public int getType() {
        return type;
    }

    /**
     * Each setter returns this so calls chain, for example new
     * Beneficiary().setFirstName(a).setLastName(b).
     */
    public Beneficiary setAccountAba(String accountAba) {
        this.accountAba = accountAba;
        return this;
    }

    public Beneficiary setAccountIban(String accountIban) {
        this.accountIban = accountIban;
        return this;
    }

    public Beneficiary setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        return this;
    }

    public Beneficiary setAccountType(int accountType) {
        this.accountType = accountType;
        return this;
    }

    public Beneficiary setAddressLine(String addressLine) {
        this.addressLine = addressLine;
        return this;
    }

    public Beneficiary setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
        return this;
    }

    public Beneficiary setBankCountryId(long bankCountryId) {
        this.bankCountryId = bankCountryId;
        return this;
    }

    public Beneficiary setBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    public Beneficiary setCity(String city) {
        this.city = city;
        return this;
    }

    public Beneficiary setCompany(String company) {
        this.company = company;
        return this;
    }

    public Beneficiary setCountryId(long countryId) {
        this.countryId = countryId;
        return this;
    }

    public Beneficiary setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public Beneficiary setId(long id) {
        this.id = id;
        return this;
    }

    public Beneficiary setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public Beneficiary setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public Beneficiary setSwiftBic(String swiftBic) {
        this.swiftBic = swiftBic;
        return this;
    }

    public Beneficiary setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives null back, so optional string fields
        // round-trip unchanged.
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.company);
        dest.writeString(this.addressLine);
        dest.writeString(this.city);
        dest.writeString(this.postalCode);
        dest.writeLong(this.countryId);
        dest.writeLong(this.bankCountryId);
        dest.writeString(this.bankName);
        dest.writeString(this.bankAddress);
        dest.writeInt(this.accountType);
        dest.writeString(this.accountNumber);
        dest.writeString(this.accountIban);
        dest.writeString(this.accountAba);
        dest.writeString(this.swiftBic);
    }

    @Override
    public String toString() {
        return "Beneficiary{" +
                "id=" + id +
                ", type=" + type +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", company='" + company + '\'' +
                ", addressLine='" + addressLine + '\'' +
                ", city='" + city + '\'' +
                ", postalCode='" + postalCode + '\'' +
                ", countryId=" + countryId +
                ", bankCountryId=" + bankCountryId +
                ", bankName='" + bankName + '\'' +
                ", bankAddress='" + bankAddress + '\'' +
                ", accountType=" + accountType +
                ", accountNumber='" + accountNumber + '\'' +
                ", accountIban='" + accountIban + '\'' +
                ", accountAba='" + accountAba + '\'' +
                ", swiftBic='" + swiftBic + '\'' +
                '}';
    }

    /**
     * Type and Account are member-less annotations placed on the int fields above.
     */
    public @interface Type {
    }

    public @interface Account {
    }
}
