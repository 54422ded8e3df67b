/*
 * Shows the OTP screen as a fragment over the current activity and routes back presses to open
 * dialog fragments.
 */
package com.zaldetec.whitelabelandroid.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.BaseDialogFragment;
import com.zaldetec.whitelabelandroid.view.ui.otp.OtpFragment;

import java.util.List;

public class OtpFragmentHelper {

    public static OtpFragment showOtpFragment(FragmentActivity fragmentActivity, boolean paymentCard, String cardNumber, String amount) {
        OtpFragment fragment = OtpFragment.newInstance(paymentCard, cardNumber, amount);
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        // The fragment is added over flContainer and recorded on the back stack, so Back pops it.
        // commit() is asynchronous, so the returned fragment is not yet attached when this method
        // returns.
        transaction.add(R.id.flContainer, fragment);
        transaction.addToBackStack((String) null);
        transaction.commit();
        return fragment;
    }

    /**
     * Only the first BaseDialogFragment found gets close called on it, and null entries
     * in the list are skipped.
     */
    public static boolean notifyFragmentsBack(FragmentActivity fragmentActivity){
        List<Fragment> fragmentLists = fragmentActivity.getSupportFragmentManager().getFragments();
        for(Fragment fragment : fragmentLists){
            if(fragment != null) {
                if (fragment instanceof BaseDialogFragment) {
                    ((BaseDialogFragment) fragment).close();
                    // Returning true tells the caller the back press was consumed; false means no
                    // dialog fragment was found.
                    return true;
                }
            }
        }

        return false;
    }
}
