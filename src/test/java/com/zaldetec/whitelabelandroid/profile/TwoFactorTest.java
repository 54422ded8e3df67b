package com.zaldetec.whitelabelandroid.profile;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.testing.SignedIn;
import com.zaldetec.whitelabelandroid.view.ui.profile.ProfileActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.twoauth.TwoFactorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bank.BankState;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App-based 2FA from the profile: enabling registers the device key; disabling is an action signed with it. */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorTest {

    @Test
    public void enableRegistersTheKeyAndASignedDisableClearsIt() {
        SignedIn.logIn();
        SignedIn.enableTwoFactor();
        assertTrue(BankState.appKeyRegistered());

        // Back on the two-factor screen it is shown as enabled on this (master) device.
        ProfileActivity profile = SignedIn.profile();
        profile.findViewById(R.id.vTwoFactorAuth).performClick();
        Intent next = Screens.nextStarted();
        TwoFactorActivity twoFactor = (TwoFactorActivity) Screens.open(next);
        Button button = twoFactor.findViewById(R.id.btnEnable);
        Screens.waitUntil("the enabled state", () -> twoFactor.getString(R.string.disable).equals(button.getText().toString()));

        // Disabling confirms a challenge with a signature the server checks against the registered key.
        button.performClick();
        // Lets the confirmation dialog appear before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The bank drops the key only if it accepts the signed disable. The button text is checked
        // after that, so it reflects the bank's state.
        Screens.waitUntil("2FA off at the bank", () -> !BankState.appKeyRegistered());
        Screens.waitUntil("the enable prompt again", () -> twoFactor.getString(R.string.enable).equals(button.getText().toString()));
        assertFalse(BankState.appKeyRegistered());
    }
}
