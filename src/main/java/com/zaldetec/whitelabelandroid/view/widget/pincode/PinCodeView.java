/*
 * Four-digit PIN pad widget where digit taps append to enteredPin and redraw four indicator
 * images, and the fourth digit locks input and completes the entry. In mode 0 the entry is
 * compared with expectedPin and the indicators turn valid or error. After 300 ms the listener then
 * hears onPinCorrect, or onWrongPin with a running failure count. In mode 1 the raw PIN goes to
 * onPinEntered after the same delay. inputLocked is shared by the pad, the remove key and the
 * delayed callbacks, and blocks taps while a result is pending.
 */
package com.zaldetec.whitelabelandroid.view.widget.pincode;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldetec.whitelabelandroid.R;

public class PinCodeView extends RelativeLayout {

	@BindView(R.id.ivPinEntry1)
	ImageView mIvPinEntry1;
	@BindView(R.id.ivPinEntry2)
	ImageView mIvPinEntry2;
	@BindView(R.id.ivPinEntry3)
	ImageView mIvPinEntry3;
	@BindView(R.id.ivPinEntry4)
	ImageView mIvPinEntry4;
	@BindView(R.id.ivUseFingerPrint)
	ImageView mIvUseFingerPrint;
	@BindView(R.id.tvPinNumber0)
	TextView mTvPinNumber0;

	private String enteredPin = "";
	private String expectedPin = "";

	// 0: compare the entered PIN with the expected one, 1: hand the entered PIN to the listener
	private int mode = 0;
	private PinCodeViewListener listener;
	/**
	 * Set when the fourth digit arrives and cleared by the delayed callback; while set, digit and
	 * remove taps are ignored.
	 */
	boolean inputLocked = false;
	/**
	 * Counts wrong PINs across attempts; the first failure reports 1, and clearPin leaves the
	 * count unchanged.
	 */
	private int failedAttempts = 0;

	public PinCodeView(Context context) {
		super(context);
		inflateLayout(context);
	}

	public PinCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
	}

	public PinCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflateLayout(context);
	}

	private void inflateLayout(Context context) {
		// Attaches the layout directly to this RelativeLayout, and binding must follow so the
		// indicator fields are set before any method uses them.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_pincode, this, true);
		ButterKnife.bind(this, view);
	}

	private void verifyPin() {
		boolean valid = enteredPin.equals(expectedPin);
		if (valid) {
			showValidState();
		} else {
			showErrorState();
		}
		// The Handler is created on the calling UI thread, so the callback runs there after 300 ms
		// and the coloured state stays visible that long.
		new Handler().postDelayed(() -> {
			if (listener != null) {
				if (valid) {
					listener.onPinCorrect();
				} else {
					// Pre-increment means the first wrong PIN reports 1 and the second reports 2;
					// only a wrong entry is reset to empty here.
					listener.onWrongPin(++failedAttempts);
					showEmptyIndicators();
					enteredPin = "";
				}
			}
			inputLocked = false;
		}, 300);
	}

	private void showEmptyIndicators() {
		setAllIndicators(R.drawable.shape_pin_empty);
	}

	private void notifyPinEntered() {
		showValidState();
		new Handler().postDelayed(() -> {
			if (listener != null) {
				listener.onPinEntered(enteredPin);
			}
			inputLocked = false;
		}, 300);
	}

	private void showErrorState() {
		setAllIndicators(R.drawable.shape_pin_error);
	}

	private void onPinComplete() {
		if (mode == 0) {
			verifyPin();
		} else if (mode == 1) {
			notifyPinEntered();
		}
	}

	private void showValidState() {
		setAllIndicators(R.drawable.shape_pin_valid);
	}

	private void updateIndicators() {
		showEmptyIndicators();
		// Cases fall through, so a length of 3 fills indicators 3, 2 and 1 and leaves 4 empty,
		// while a length of 0 leaves all four empty.
		switch (enteredPin.length()) {
			case 4:
				mIvPinEntry4.setImageResource(R.drawable.shape_pin_enter);
			case 3:
				mIvPinEntry3.setImageResource(R.drawable.shape_pin_enter);
			case 2:
				mIvPinEntry2.setImageResource(R.drawable.shape_pin_enter);
			case 1:
				mIvPinEntry1.setImageResource(R.drawable.shape_pin_enter);
		}
	}

	public PinCodeView setFingerprintVisible(boolean visible) {
		// INVISIBLE rather than GONE keeps the image's space in the layout, and disabling it also
		// stops the hidden image from taking clicks.
		mIvUseFingerPrint.setVisibility(visible ? VISIBLE : INVISIBLE);
		mIvUseFingerPrint.setEnabled(visible);
		return this;
	}

	@OnClick(R.id.ivUseFingerPrint)
	public void onFingerprintClicked() {
		if (listener != null) {
			listener.onFingerprintRequested();
		}
	}

	@OnClick({R.id.tvPinNumber0, R.id.tvPinNumber1, R.id.tvPinNumber2, R.id.tvPinNumber3, R.id.tvPinNumber4,
			R.id.tvPinNumber5, R.id.tvPinNumber6, R.id.tvPinNumber7, R.id.tvPinNumber8, R.id.tvPinNumber9})
	void onPinPadClick(View view) {
		// Ignores taps while a completed PIN is being shown or checked.
		if (inputLocked) {
			return;
		}
		switch (view.getId()) {
			case R.id.tvPinNumber0:
				appendDigit("0");
				break;
			case R.id.tvPinNumber1:
				appendDigit("1");
				break;
			case R.id.tvPinNumber2:
				appendDigit("2");
				break;
			case R.id.tvPinNumber3:
				appendDigit("3");
				break;
			case R.id.tvPinNumber4:
				appendDigit("4");
				break;
			case R.id.tvPinNumber5:
				appendDigit("5");
				break;
			case R.id.tvPinNumber6:
				appendDigit("6");
				break;
			case R.id.tvPinNumber7:
				appendDigit("7");
				break;
			case R.id.tvPinNumber8:
				appendDigit("8");
				break;
			case R.id.tvPinNumber9:
				appendDigit("9");
				break;
		}
	}

	@OnClick(R.id.ivRemoveEntry)
	public void onRemoveClicked() {
		if (inputLocked) {
			return;
		}
		if (enteredPin.length() > 0) {
			enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
			updateIndicators();
		}
	}

	private void appendDigit(String digit) {
		enteredPin += digit;
		updateIndicators();
		// The fourth digit locks input before the result is handled, so taps during the 300 ms
		// delay are dropped.
		if (enteredPin.length() >= 4) {
			inputLocked = true;
			onPinComplete();
		}
	}

	public PinCodeView setMode(int mode) {
		this.mode = mode;
		return this;
	}

	/**
	 * The comparison calls equals on the typed string, so a null expected PIN never matches.
	 */
	public PinCodeView setExpectedPin(String expectedPin) {
		this.expectedPin = expectedPin;
		return this;
	}

	public PinCodeView setListener(PinCodeViewListener listener) {
		this.listener = listener;
		return this;
	}

	private void setAllIndicators(int imageResource) {
		mIvPinEntry1.setImageResource(imageResource);
		mIvPinEntry2.setImageResource(imageResource);
		mIvPinEntry3.setImageResource(imageResource);
		mIvPinEntry4.setImageResource(imageResource);
	}

	/**
	 * Resets the typed digits and the indicators, but not failedAttempts or inputLocked.
	 */
	public void clearPin() {
		enteredPin = "";
		showEmptyIndicators();
	}
}
