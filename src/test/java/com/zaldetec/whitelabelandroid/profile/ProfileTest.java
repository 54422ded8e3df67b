/*
 * Checks the profile screen after a sign-in: one test reads the name and email it shows, the other
 * confirms sign-out and then shows that a fresh splash start asks for the login again. Both tests
 * reach the screen through openProfile, which signs in before opening the profile.
 */
package com.zaldetec.whitelabelandroid.profile;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.testing.SignedIn;
import com.zaldetec.whitelabelandroid.view.ui.profile.ProfileActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.login.LoginActivity;
import com.zaldetec.whitelabelandroid.view.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen, opened from the home screen's profile menu item. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Signs in before opening the profile, so the screen has a stored session whose user it can
     * load and later drop.
     */
    private ProfileActivity openProfile() {
        SignedIn.logIn();
        return SignedIn.profile();
    }

    @Test
    public void showsTheServersNameAndEmail() {
        ProfileActivity profile = openProfile();
        TextView name = profile.findViewById(R.id.tvUserName);
        // The name is filled in after the screen opens, so the test waits for non-empty text;
        // comparing at once could read an empty view.
        Screens.waitUntil("the profile", () -> name.getText().length() > 0);
        assertEquals("Alex Demo", name.getText().toString());
        assertEquals("demo@acmewallet.test", ((TextView) profile.findViewById(R.id.tvUserEmail)).getText().toString());
    }

    @Test
    public void signOutReturnsToLogin() {
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.vLogOut).performClick();
        // Runs the posted main-looper work so the confirmation dialog exists before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The stored session is gone: a new start asks for the login again, not for the PIN.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The second nextStarted reads what the splash itself started, which must be login rather
        // than the PIN screen.
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
