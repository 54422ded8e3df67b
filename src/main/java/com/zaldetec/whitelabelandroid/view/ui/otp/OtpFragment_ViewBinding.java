/*
 * Assigns OtpFragment's nine view fields from its inflated layout, finding each by id and checking
 * it against the declared widget class.
 */
package com.zaldetec.whitelabelandroid.view.ui.otp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.widget.dashed.DashedEditText;

public class OtpFragment_ViewBinding implements Unbinder {

    /**
     * Every lookup is required, so a missing id or a view of the wrong class fails at binding
     * instead of leaving a null field that onViewCreated or showAttemptsLimit would later use.
     */
    public OtpFragment_ViewBinding(OtpFragment target, View source) {
        target.mDetPin = Utils.findRequiredViewAsType(source, R.id.detPin, "field 'mDetPin'", DashedEditText.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'mBtnConfirm'", Button.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", Button.class);
        target.mTvSignInProblem = Utils.findRequiredViewAsType(source, R.id.tvSignInProblem, "field 'mTvSignInProblem'", TextView.class);
        target.mTvResendCode = Utils.findRequiredViewAsType(source, R.id.tvResendOtpCode, "field 'mTvResendCode'", TextView.class);
        target.mtvInvalidCode = Utils.findRequiredViewAsType(source, R.id.tvInvalidOTP, "field 'mtvInvalidCode'", TextView.class);
        target.mtvAttemptsLimitExeeded = Utils.findRequiredViewAsType(source, R.id.tvAttemptsLimitExeeded, "field 'mtvAttemptsLimitExeeded'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'mTvDescription'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    /**
     * Clears none of the fields, so the fragment keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
