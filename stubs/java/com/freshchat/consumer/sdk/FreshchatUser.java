// Stand-in for Freshchat's com.freshchat.consumer.sdk.FreshchatUser (Freshchat is not served by any
// registry): the chat user's details; the setters return the user, as in the real SDK.
package com.freshchat.consumer.sdk;

public class FreshchatUser {
    private String firstName;
    private String lastName;
    private String email;
    private String phoneCountryCode;
    private String phone;
    private String externalId;
    private String restoreId;

    FreshchatUser() {
    }

    FreshchatUser(FreshchatUser other) {
        firstName = other.firstName;
        lastName = other.lastName;
        email = other.email;
        phoneCountryCode = other.phoneCountryCode;
        phone = other.phone;
        externalId = other.externalId;
        restoreId = other.restoreId;
    }

    public String getFirstName() {
        return firstName;
    }

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public FreshchatUser setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String getPhone() {
        return phone;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }

    public String getExternalId() {
        return externalId;
    }

    /**
     * Null until identifyUser has restored or generated one.
     */
    public String getRestoreId() {
        return restoreId;
    }

    void setIdentity(String externalId, String restoreId) {
        this.externalId = externalId;
        this.restoreId = restoreId;
    }
}
