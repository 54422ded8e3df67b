/*
 * Toolbar-based counterpart of OtpActivity. It shows the OTP fragment through OtpFragmentHelper
 * and keeps the latest fragment together with a showing flag that callers set. Back presses go to
 * the fragments first.
 */
package com.zaldetec.whitelabelandroid.view.base;

import com.zaldetec.whitelabelandroid.util.OtpFragmentHelper;
import com.zaldetec.whitelabelandroid.view.ui.otp.OtpFragment;

/**
 * An Activity which extends from [AbsToolbarActivity] to show the incoming
 * [OtpFragment] from anywhere at the bottom of the page
 */
public abstract class OtpToolbarActivity<P extends BasePresenter2>
        extends AbsToolbarActivity<P> {

    private OtpFragment otpFragment;

    boolean otpShowing;

    public void showOtpFragment(boolean show, final String phoneNo, final String id)
    {
        otpFragment = OtpFragmentHelper.showOtpFragment(this, show, phoneNo, id);

    }

    public void setOtpShowing(boolean showing)
    {
        otpShowing = showing;
    }

    public OtpFragment getOtpFragment()
    {
        return otpFragment;
    }


    public boolean isOtpShowing()
    {
        return otpShowing;
    }

    public boolean tryPopOtp()
    {
        return OtpFragmentHelper.notifyFragmentsBack(this);
    }

    @Override
    public void onBackPressed() {

        // Back always clears the showing flag. Unlike OtpActivity, it leaves the window's soft
        // input mode unchanged.
        otpShowing = false;

        // The default Back handling, which may close the activity, runs only when no fragment
        // consumed the press.
        if(!tryPopOtp())
        { super.onBackPressed(); }

    }
}
