/*
 * Gives every PinCodeViewListener callback an empty body, so subclasses override only the events
 * they need.
 */
package com.zaldetec.whitelabelandroid.view.widget.pincode;

public abstract class PinCodeListener implements PinCodeViewListener {
	@Override
	public void onFingerprintRequested() {

	}

	@Override
	public void onWrongPin( int failedAttempts) {

	}

	@Override
	public void onPinEntered(String pin) {

	}

	@Override
	public void onPinCorrect() {

	}
}
