/*
 * Extends VerificationResult with data that Gson reads: a LastVerificationResult status, an
 * applicant identifier and an availability flag.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import com.google.gson.annotations.SerializedName;

public class IxsafenVerificationResult extends VerificationResult {

    /**
     * The JSON key differs from the Java field name, so this maps "lastVerificationResult" onto
     * the field. OndatoVerificationResult maps the same key.
     */
    @SerializedName("lastVerificationResult")
    private LastVerificationResult lastIxsafenVerificationResult;

    /**
     * These two fields have no annotation, so under the default naming of Gson the keys are the
     * field names. A missing ixsafenAvailable reads as false.
     */
    private String ixsafenApplicantIdentifier;
    private boolean ixsafenAvailable;

    public LastVerificationResult getLastIxsafenVerificationResult() {
        return lastIxsafenVerificationResult;
    }

    public String getIxsafenApplicantIdentifier() {
        return ixsafenApplicantIdentifier;
    }

    public boolean isIxsafenAvailable() {
        return ixsafenAvailable;
    }

    public void setLastIxsafenVerificationResult(
            LastVerificationResult lastIxsafenVerificationResult) {
        this.lastIxsafenVerificationResult = lastIxsafenVerificationResult;
    }

    public void setIxsafenApplicantIdentifier(String ixsafenApplicantIdentifier) {
        this.ixsafenApplicantIdentifier = ixsafenApplicantIdentifier;
    }

    public void setIxsafenAvailable(boolean ixsafenAvailable) {
        this.ixsafenAvailable = ixsafenAvailable;
    }
}
