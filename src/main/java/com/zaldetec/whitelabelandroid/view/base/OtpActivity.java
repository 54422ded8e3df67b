/*
 * Base activity that can show an OTP fragment over any screen through OtpFragmentHelper. It keeps
 * the fragment from the latest helper call and a showing flag set by callers, and lets fragments
 * handle Back before the activity's own handling.
 */
package com.zaldetec.whitelabelandroid.view.base;

import android.view.WindowManager;

import com.zaldetec.whitelabelandroid.util.OtpFragmentHelper;
import com.zaldetec.whitelabelandroid.view.ui.otp.OtpFragment;

/**
 * An Activity which extends from [BaseActivity] to show the incoming
 * [OtpFragment] from anywhere at the bottom of the page
 */
public abstract class OtpActivity<P extends BasePresenter2> extends BaseActivity<P> {

    /**
     * Changed only through setOtpShowing and cleared on every Back press; nothing in this class
     * sets it to true.
     */
    boolean otpShowing;

    private OtpFragment otpFragment;

    public OtpFragment getOtpView() {

        return otpFragment;
    }

    public void setupKeyboardListener()
    {
        showOtpFragment(false, null, null);
    }


    public void showOtpFragment(boolean show, final String phoneNo, final String id) {

        // Each call replaces the stored fragment, so getOtpView returns whatever the latest helper
        // call returned, which can be the result of a hide request.
        otpFragment = OtpFragmentHelper.showOtpFragment(this, show, phoneNo, id);
    }

    public boolean isOtpShowing()
    {
        return otpShowing;
    }


    public void setOtpShowing(boolean showing)
    {
        otpShowing = showing;
    }


    public boolean tryPopOtp()
    {
        return OtpFragmentHelper.notifyFragmentsBack(this);
    }

    @Override
    public void onBackPressed() {

        // The soft input mode is reset to adjust-resize before Back is routed, whether or not a
        // fragment consumes the press.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        otpShowing = false;

        // The default Back handling runs only when the helper reports that no fragment consumed
        // the press.
        if(!tryPopOtp())
        { super.onBackPressed(); }

    }
}
