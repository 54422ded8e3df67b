package com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.input;

/**
 * Told when the OTP screen is closed without a code, so the host can end the action it started.
 */
public interface OtpDismissListener {
    /**
     * Called only when the OTP screen is closed without a code.
     */
    void onDismiss();
}
