/*
 * Holds the payee's personal and address data for an external transfer: first name, last name,
 * company, street address, city, zip code and country id. Every field is a reference type,
 * including the boxed Long country id. Anything unset therefore stays null, and Gson's default
 * settings leave it out of the JSON rather than sending an empty value. Setters return this, so a
 * caller can build the object in one chain before handing it to
 * ExternalTransferRequest.setBeneficiaryDetails.
 */
package com.zaldetec.whitelabelandroid.api.model.request.transfer.external;

import com.google.gson.annotations.SerializedName;

public class BeneficiaryDetails {

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    /**
     * Returns null when no country was set, and unboxing that into a long would throw
     * NullPointerException.
     */
    public Long getCountryId() {
        return countryId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getZipCode() {
        return zipCode;
    }

    public BeneficiaryDetails setAddress(String address) {
        this.address = address;
        return this;
    }

    public BeneficiaryDetails setCity(String city) {
        this.city = city;
        return this;
    }

    public BeneficiaryDetails setCompany(String company) {
        this.company = company;
        return this;
    }

    /**
     * Accepts null, which clears the country so that it is omitted from the JSON.
     */
    public BeneficiaryDetails setCountryId(Long countryId) {
        this.countryId = countryId;
        return this;
    }

    public BeneficiaryDetails setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public BeneficiaryDetails setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public BeneficiaryDetails setZipCode(String zipCode) {
        this.zipCode = zipCode;
        return this;
    }

    @Override
    public String toString() {
        // Labels mirror the JSON keys such as last_name and zip_code; unset fields print as null.
        return "BeneficiaryDetails{" +
                "address = '" + address + '\'' +
                ",city = '" + city + '\'' +
                ",last_name = '" + lastName + '\'' +
                ",company = '" + company + '\'' +
                ",first_name = '" + firstName + '\'' +
                ",country_id = '" + countryId + '\'' +
                ",zip_code = '" + zipCode + '\'' +
                "}";
    }

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("company")
    private String company;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("country_id")
    private Long countryId;

    @SerializedName("zip_code")
    private String zipCode;
}
