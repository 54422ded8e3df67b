/*
 * Extends VerificationResult with a LastVerificationResult status and an availability flag, both
 * filled by Gson.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import com.google.gson.annotations.SerializedName;

public class OndatoVerificationResult extends VerificationResult {

    /**
     * Maps the JSON key "lastVerificationResult" onto a differently named field.
     * IxsafenVerificationResult uses the same key.
     */
    @SerializedName("lastVerificationResult")
    private LastVerificationResult lastOndatoVerificationResult;

    /**
     * Has no annotation, so under the default naming of Gson the key is "ondatoAvailable". A
     * missing key leaves the flag false.
     */
    private boolean ondatoAvailable;

    public LastVerificationResult getLastOndatoVerificationResult() {
        return lastOndatoVerificationResult;
    }

    public boolean isOndatoAvailable() {
        return ondatoAvailable;
    }

    public void setLastOndatoVerificationResult(
            LastVerificationResult lastOndatoVerificationResult) {
        this.lastOndatoVerificationResult = lastOndatoVerificationResult;
    }

    public void setOndatoAvailable(boolean ondatoAvailable) {
        this.ondatoAvailable = ondatoAvailable;
    }

}
