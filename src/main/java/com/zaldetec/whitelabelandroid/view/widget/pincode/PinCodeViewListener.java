/*
 * Callbacks PinCodeView fires for fingerprint taps, PIN results and completed entries.
 */
package com.zaldetec.whitelabelandroid.view.widget.pincode;

public interface PinCodeViewListener {
	void onFingerprintRequested();

	void onWrongPin(int failedAttempts);

	void onPinEntered(String pin);

	void onPinCorrect();
}
