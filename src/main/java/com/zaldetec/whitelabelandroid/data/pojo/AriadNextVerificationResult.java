/*
 * Extends VerificationResult with an applicant identifier, an availability flag and the last
 * verification result, each exposed through a plain getter and setter.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import com.google.gson.annotations.SerializedName;

public class AriadNextVerificationResult extends VerificationResult
{

    private String ariadnextApplicantIdentifier;

    private boolean ariadnextAvailable;

    /**
     * Gson fills this field from the JSON key lastVerificationResult, so the annotation value
     * decides which key is read, not the field name; the other two fields use their own names
     * under the naming policy in use.
     */
    @SerializedName ( "lastVerificationResult" )
    private LastVerificationResult lastAriadNextVerificationResult;

    public String getAriadnextApplicantIdentifier ()
    {
        return ariadnextApplicantIdentifier;
    }

    public LastVerificationResult getLastAriadNextVerificationResult ()
    {
        return lastAriadNextVerificationResult;
    }

    public boolean isAriadnextAvailable ()
    {
        return ariadnextAvailable;
    }

    public void setAriadnextApplicantIdentifier (String ariadnextApplicantIdentifier)
    {
        this.ariadnextApplicantIdentifier = ariadnextApplicantIdentifier;
    }

    public void setAriadnextAvailable (boolean ariadnextAvailable)
    {
        this.ariadnextAvailable = ariadnextAvailable;
    }

    public void setLastAriadNextVerificationResult (LastVerificationResult lastAriadNextVerificationResult)
    {
        this.lastAriadNextVerificationResult = lastAriadNextVerificationResult;
    }
}
