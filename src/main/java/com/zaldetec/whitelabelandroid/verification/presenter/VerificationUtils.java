/*
 * Static holder for a verification-view hook with an empty body.
 */
package com.zaldetec.whitelabelandroid.verification.presenter;

public final class VerificationUtils {

    public static void bind(final VerificationPresenter.VerificationView view) {
        // method does nothing here
    }
}
