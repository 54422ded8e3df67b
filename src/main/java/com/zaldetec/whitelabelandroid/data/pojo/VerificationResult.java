/*
 * Base class for provider results. It defines the LastVerificationResult states and a converter
 * between a state and its name.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import android.text.TextUtils;

public class VerificationResult {

    public enum LastVerificationResult {
        IN_PROGRESS,
        NEED_VERIFICATION,
        VERIFIED,
        NOT_VERIFIED,
        OTHER,
        NEED_RE_VERIFICATION
    }

    public static class LastVerificationResultConverter {

        public String fromStatus(LastVerificationResult status) {
            return status == null ? "OTHER" : status.name();
        }

        /**
         * A null or empty string becomes OTHER. Any other input must match a constant name
         * exactly, or valueOf throws IllegalArgumentException (for example on "verified"). Because
         * fromStatus turns null into "OTHER", a null status comes back as OTHER.
         */
        public LastVerificationResult toStatus(String status) {
            if (TextUtils.isEmpty(status)) status = "OTHER";
            return LastVerificationResult.valueOf(status);
        }
    }
}
