/*
 * Holds a user profile that Gson reads from JSON: identifiers, type and state strings, personal
 * and company contact details, a ConfigurationOption, and one verification result for each of
 * Ixsafen, Ondato and AriadNext. Plain getters and setters expose every field and do no
 * validation. The identifier and configuration keys accept both snake_case and camelCase through
 * alternate names, while each other key has one spelling. State holds five capitalized state names
 * as String constants.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import com.google.gson.annotations.SerializedName;

public class Profile {

    /**
     * Gson reads "profile_id" or "profileId" into this field and writes "profile_id". userId and
     * restoreId follow the same pattern. The boxed Long stays null if the key is absent.
     */
    @SerializedName(value = "profile_id",       alternate = "profileId")
    private Long profileId;
    @SerializedName(value = "user_id",          alternate = "userId")
    private Long userId;
    @SerializedName(value = "restore_id",       alternate = "restoreId")
    private String restoreId;
    /**
     * profileType and profileState accept only their camelCase keys, with no snake_case alternate.
     */
    @SerializedName(value = "profileType")
    private String profileType;
    @SerializedName(value = "profileState")
    private String profileState;
    /**
     * Parses a nested object as a ConfigurationOption, whose single field also accepts two key
     * spellings.
     */
    @SerializedName(value = "configurationOption",  alternate = "configuration_option")
    private ConfigurationOption configurationOption;
    @SerializedName(value = "firstName")
    private String firstName;
    @SerializedName(value = "lastName")
    private String lastName;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "phone")
    private String phone;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("companyWebSite")
    private String companyWebSite;
    @SerializedName("companyAddress")
    private String companyAddress;
    /**
     * Each provider has its own key and its own subclass of VerificationResult. An absent key
     * leaves the field null, and the matching getter then returns null.
     */
    @SerializedName("ixsafenVerificationResult")
    private IxsafenVerificationResult ixsafenVerificationResult;
    @SerializedName("ondatoVerificationResult")
    private OndatoVerificationResult ondatoVerificationResult;
    @SerializedName("ariadnextVerificationResult")
    private AriadNextVerificationResult ariadnextVerificationResult;

    /**
     * Gson uses this constructor, and every field starts as null.
     */
    public Profile() {
    }

    public AriadNextVerificationResult getAriadnextVerificationResult() {
        return ariadnextVerificationResult;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyWebSite() {
        return companyWebSite;
    }

    public ConfigurationOption getConfigurationOption() {
        return configurationOption;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public OndatoVerificationResult getOndatoVerificationResult() {
        return ondatoVerificationResult;
    }

    public IxsafenVerificationResult getIxsafenVerificationResult() {
        return ixsafenVerificationResult;
    }

    public String getPhone() {
        return phone;
    }

    public Long getProfileId() {
        return profileId;
    }

    public String getProfileState() {
        return profileState;
    }

    public String getProfileType() {
        return profileType;
    }

    public String getRestoreId() {
        return restoreId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAriadnextVerificationResult(
            AriadNextVerificationResult ariadnextVerificationResult) {
        this.ariadnextVerificationResult = ariadnextVerificationResult;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyWebSite(String companyWebSite) {
        this.companyWebSite = companyWebSite;
    }

    public void setConfigurationOption(ConfigurationOption configurationOption) {
        this.configurationOption = configurationOption;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setOndatoVerificationResult(
            OndatoVerificationResult ondatoVerificationResult) {
        this.ondatoVerificationResult = ondatoVerificationResult;
    }

    public void setIxsafenVerificationResult(
            IxsafenVerificationResult ixsafenVerificationResult) {
        this.ixsafenVerificationResult = ixsafenVerificationResult;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }

    public void setProfileState(String profileState) {
        this.profileState = profileState;
    }

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }

    public void setRestoreId(String restoreId) {
        this.restoreId = restoreId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * These are String constants, so comparing them with another String needs equals, since ==
     * compares references.
     */
    public static class State {
        public static final String NEW          = "New",
                                   PENDING      = "Pending",
                                   ACTIVE       = "Active",
                                   BLOCKED      = "Blocked",
                                   DECLINED     = "Declined";
    }

    /**
     * Sets only the two identifiers. Every other field stays null, including configurationOption
     * and all three verification results.
     */
    public Profile(Long profileId, Long userId) {
        this.profileId = profileId;
        this.userId = userId;
    }
}
