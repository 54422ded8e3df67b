package com.zaldetec.whitelabelandroid.util;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaldetec.whitelabelandroid.R;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

/**
 * Screen-level helpers around dialogs, the soft keyboard and transitions.
 */
public class ActivityHelper {

    /**
     * Clears the screen for the OTP view: open dialog fragments are closed and the keyboard is
     * hidden, so the code field is the only thing asking for input.
     */
    public static void prepareOtp(FragmentActivity activity) {
        // The dialogs go first so that none of them is left holding focus and input once the
        // keyboard is hidden.
        hideAllDialogs(activity);
        UIUtil.hideKeyboard(activity);
    }

    /**
     * Dismisses every dialog fragment the activity shows; other fragments stay.
     */
    public static void hideAllDialogs(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // This also works after the activity saved its state, where dismiss() would throw. The
            // dismissal may then be lost on restore.
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    /**
     * The closing transition of the app's screens: the page slides down over the one below.
     */
    public static void applyTransition(Activity activity) {
        // The first animation is for the screen coming in, the second for this one leaving. This
        // has effect only right after finish() or startActivity().
        activity.overridePendingTransition(R.anim.stay, R.anim.slide_in_down);
    }

    public static void showKeyboard(EditText editText) {
        UIUtil.showKeyboard(editText.getContext(), editText);
    }
}
