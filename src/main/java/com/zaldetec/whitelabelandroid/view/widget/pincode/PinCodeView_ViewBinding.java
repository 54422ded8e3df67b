/*
 * Wires PinCodeView to its inflated layout. ButterKnife.bind locates this class and calls its
 * constructor, which looks up each view by id and stores the six annotated fields straight into
 * the target. It also attaches click listeners that forward to the target's handlers. Direct
 * assignment and calls work only because those fields and onPinPadClick are not private and share
 * this package. All ten digit keys route to the one onPinPadClick, which tells them apart by the
 * view passed in.
 */
package com.zaldetec.whitelabelandroid.view.widget.pincode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class PinCodeView_ViewBinding implements Unbinder {
	public PinCodeView_ViewBinding(final PinCodeView target, View source) {
		// findRequiredViewAsType throws if the id is missing from the layout or the view is of
		// another class; the quoted text names the field in that error.
		target.mIvPinEntry1 = Utils.findRequiredViewAsType(source, R.id.ivPinEntry1, "field 'mIvPinEntry1'", ImageView.class);
		target.mIvPinEntry2 = Utils.findRequiredViewAsType(source, R.id.ivPinEntry2, "field 'mIvPinEntry2'", ImageView.class);
		target.mIvPinEntry3 = Utils.findRequiredViewAsType(source, R.id.ivPinEntry3, "field 'mIvPinEntry3'", ImageView.class);
		target.mIvPinEntry4 = Utils.findRequiredViewAsType(source, R.id.ivPinEntry4, "field 'mIvPinEntry4'", ImageView.class);
		View view;
		// One lookup serves both the field and the click handler, and castView then checks the
		// type for the field.
		view = Utils.findRequiredView(source, R.id.ivUseFingerPrint, "field 'mIvUseFingerPrint' and method 'onFingerprintClicked'");
		target.mIvUseFingerPrint = Utils.castView(view, R.id.ivUseFingerPrint, "field 'mIvUseFingerPrint'", ImageView.class);
		// DebouncingOnClickListener drops clicks on any debounced view until a posted runnable
		// re-enables them, so a quick double tap calls the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFingerprintClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.tvPinNumber0, "field 'mTvPinNumber0' and method 'onPinPadClick'");
		target.mTvPinNumber0 = Utils.castView(view, R.id.tvPinNumber0, "field 'mTvPinNumber0'", TextView.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Passes the clicked view so onPinPadClick can map its id to a digit.
				target.onPinPadClick(p0);
			}
		});
		// The remove key has no field, only a listener, so it is found but never cast.
		view = Utils.findRequiredView(source, R.id.ivRemoveEntry, "method 'onRemoveClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRemoveClicked();
			}
		});
		// Keys 1 to 9 get listeners only; PinCodeView holds no fields for them.
		view = Utils.findRequiredView(source, R.id.tvPinNumber1, "method 'onPinPadClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPinPadClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvPinNumber2, "method 'onPinPadClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPinPadClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvPinNumber3, "method 'onPinPadClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPinPadClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvPinNumber4, "method 'onPinPadClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPinPadClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvPinNumber5, "method 'onPinPadClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPinPadClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvPinNumber6, "method 'onPinPadClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPinPadClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvPinNumber7, "method 'onPinPadClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPinPadClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvPinNumber8, "method 'onPinPadClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPinPadClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvPinNumber9, "method 'onPinPadClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPinPadClick(p0);
			}
		});
	}

	/**
	 * Does nothing, so the fields and click listeners set in the constructor stay in place after
	 * unbinding.
	 */
	@Override
	public void unbind() {
	}

}
