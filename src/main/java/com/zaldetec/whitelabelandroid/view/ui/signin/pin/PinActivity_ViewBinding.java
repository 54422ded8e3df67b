/*
 * Binds the PIN pad and background views from the given root and routes taps on the forgot link to
 * onForgotClick. The Utils lookups throw when a required view is missing or has the wrong type,
 * and the debouncing listener drops rapid repeat taps. unbind is empty, so the fields and the
 * listener stay set.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.pin;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.widget.pincode.PinCodeView;

public class PinActivity_ViewBinding implements Unbinder {

    @Override
    public void unbind() {
    }

    public PinActivity_ViewBinding(PinActivity target, View source) {
        target.mPcvPinPad = Utils.findRequiredViewAsType(source, R.id.pcvPinPad, "field 'mPcvPinPad'", PinCodeView.class);
        target.flBackground = Utils.findRequiredViewAsType(source, R.id.flBackground, "field 'flBackground'", FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.tvForgot, "method 'onForgotClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onForgotClick();
            }
        });
    }
}
