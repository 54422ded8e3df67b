/*
 * User profile for the UI with personal and company details, profile identifiers and state, and
 * verification data for each of three verification sources. Each source has an availability flag
 * and a status, and two of the three also have an applicant id. Every setter stores its argument
 * unchecked and returns this so calls can be chained. Strings and statuses stay null and flags
 * stay false until they are set.
 */
package com.zaldetec.whitelabelandroid.data.pojo.ui;

import com.zaldetec.whitelabelandroid.data.pojo.VerificationResult.LastVerificationResult;

public class UserProfile {

  /**
   * name is kept apart from firstName and lastName; nothing here derives one from the others, so
   * each must be set on its own.
   */
  private String name;
  private String email;
  private String firstName;
  private String lastName;
  private String companyWebSite;
  private String companyName;
  private String companyAddress;
  private String phone;
  /**
   * Identifiers and state are plain strings that are neither validated nor parsed here.
   */
  private String profileId;
  private String profileState;
  private String restoreId;
  private String ixsafenApplicantId;
  /**
   * These availability flags are primitives that default to false, so a fresh profile reports
   * every verification source as unavailable.
   */
  private boolean ixsafenAvailable;
  private boolean ondatoAvaliable;
  private boolean ariadnextAvailable;
  /**
   * Verification statuses are nullable objects, so callers must handle null for any source whose
   * status was never set.
   */
  private LastVerificationResult ixsafenStatus;
  private LastVerificationResult ondatoStatus;
  private LastVerificationResult ariadNextStatus;
  private String ariadNextApplicantId;

  public String getAriadNextApplicantId() {
    return ariadNextApplicantId;
  }

  public LastVerificationResult getAriadNextStatus() {
    return ariadNextStatus;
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

  public String getEmail() {
    return email;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getName() {
    return name;
  }

  public LastVerificationResult getOndatoStatus() {
    return ondatoStatus;
  }

  public String getIxsafenApplicantId() {
    return ixsafenApplicantId;
  }


  public LastVerificationResult getIxsafenStatus() {
    return ixsafenStatus;
  }

  public String getPhone() {
    return phone;
  }

  public String getProfileId() {
    return profileId;
  }

  public String getProfileState() {
    return profileState;
  }

  public String getRestoreId() {
    return restoreId;
  }

  public boolean isAriadnextAvailable() {
    return ariadnextAvailable;
  }

  public boolean isOndatoAvaliable() {
    return ondatoAvaliable;
  }

  /**
   * Boxes a primitive field, so the result is never null, unlike the status getters.
   */
  public Boolean isIxsafenAvailable() {
    return ixsafenAvailable;
  }

  /**
   * Chaining example: new UserProfile().setEmail(e).setPhone(p) builds a profile in one
   * expression.
   */
  public UserProfile setAriadNextApplicantId(String ariadNextApplicantId) {
    this.ariadNextApplicantId = ariadNextApplicantId;
    return this;
  }

  /**
   * A null status may be stored here, and the getter returns it unchanged.
   */
  public UserProfile setAriadNextStatus(
      LastVerificationResult ariadNextStatus) {
    this.ariadNextStatus = ariadNextStatus;
    return this;
  }

  public UserProfile setAriadnextAvailable(boolean ariadnextAvailable) {
    this.ariadnextAvailable = ariadnextAvailable;
    return this;
  }

  public UserProfile setCompanyAddress(String companyAddress) {
    this.companyAddress = companyAddress;
    return this;
  }

  public UserProfile setCompanyName(String companyName) {
    this.companyName = companyName;
    return this;
  }

  public UserProfile setCompanyWebSite(String companyWebSite) {
    this.companyWebSite = companyWebSite;
    return this;
  }

  public UserProfile setEmail(String email) {
    this.email = email;
    return this;
  }

  public UserProfile setFirstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  public UserProfile setLastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  public UserProfile setName(String name) {
    this.name = name;
    return this;
  }

  public UserProfile setOndatoAvaliable(boolean ondatoAvaliable) {
    this.ondatoAvaliable = ondatoAvaliable;
    return this;
  }

  public UserProfile setOndatoStatus(
      LastVerificationResult ondatoStatus) {
    this.ondatoStatus = ondatoStatus;
    return this;
  }

  public UserProfile setIxsafenApplicantId(String ixsafenApplicantId) {
    this.ixsafenApplicantId = ixsafenApplicantId;
    return this;
  }

  public UserProfile setIxsafenAvailable(boolean ixsafenAvailable) {
    this.ixsafenAvailable = ixsafenAvailable;
    return this;
  }

  public UserProfile setIxsafenStatus(
      LastVerificationResult ixsafenStatus) {
    this.ixsafenStatus = ixsafenStatus;
    return this;
  }

  public UserProfile setPhone(String phone) {
    this.phone = phone;
    return this;
  }

  public UserProfile setProfileId(String profileId) {
    this.profileId = profileId;
    return this;
  }

  /**
   * Stores the state string as given; nothing limits it to a known set of states.
   */
  public UserProfile setProfileState(String profileState) {
    this.profileState = profileState;
    return this;
  }

  public UserProfile setRestoreId(String restoreId) {
    this.restoreId = restoreId;
    return this;
  }
}
