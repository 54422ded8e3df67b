/*
 * Looks up the title text and the PIN pad in the given view and writes them into
 * CreatePinActivity's fields; unbind leaves them set.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.createpin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.widget.pincode.PinCodeView;

/**
 * Binds the title and the PIN pad of CreatePinActivity.
 */
public class CreatePinActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup throws at once if its id is absent from source or the view has another type, and
     * the quoted field name goes into that message.
     */
    public CreatePinActivity_ViewBinding(CreatePinActivity target, View source) {
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mPcvPinPad = Utils.findRequiredViewAsType(source, R.id.pcvPinPad, "field 'mPcvPinPad'", PinCodeView.class);
    }

    @Override
    public void unbind() {
    }
}
