package com.zaldetec.whitelabelandroid.signin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecurePreferenceStorage;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.testing.LoginForm;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.view.ui.main.MainScreenActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.reports.ReportsActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.login.LoginActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.pin.PinActivity;
import com.zaldetec.whitelabelandroid.view.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bank.BankProbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Unlock with the PIN: the app restarts with stored credentials and a PIN, the splash opens the PIN screen. */
@RunWith(RobolectricTestRunner.class)
public class PinTest {

    /** Signs in through the login screen, stores the PIN the create-PIN screen would, and restarts from the splash. */
    static Activity pinScreen(boolean sessionExpired) {
        // The intent signIn answers is not used. Only the credentials it leaves stored matter
        // here.
        LoginForm.signIn();
        // Blocks so the PIN is written before the splash reads it.
        new SecurePreferenceStorage(RuntimeEnvironment.getApplication()).savePin("2580").blockingAwait();
        if (sessionExpired) {
            // Reopened long after: the stored token has run out, and the bank has dropped it too.
            RuntimeEnvironment.getApplication().getSharedPreferences("finance-private-storage", Context.MODE_PRIVATE)
                    .edit().putString("token", "expired-session").putLong("lifetime", 1L).apply();
        }
        // The splash is built only after storage is written. With credentials and a PIN stored it
        // must route to the PIN screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Screens.nextStarted();
        assertEquals(PinActivity.class.getName(), next.getComponent().getClassName());
        Activity pin = Screens.open(next);
        // The pad is covered until the stored session has been checked (500 ms after it).
        View cover = pin.findViewById(R.id.flBackground);
        // idle() alone never moves the looper's clock, so each poll advances it 100 ms until the
        // 500 ms cover delay has passed.
        Screens.waitUntil("the PIN pad uncovered", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cover.getVisibility() == View.GONE;
        });
        return pin;
    }

    @Test
    public void rightPinOpensHome() {
        Activity pin = pinScreen(false);
        LoginTest.enterPin(pin, "2580");
        Intent next = Screens.nextStarted();
        // The home screen depends on ReportsActivity.isCsvExportEnabled(); every test here uses
        // the same choice.
        String home = (ReportsActivity.isCsvExportEnabled() ? ReportsActivity.class : MainScreenActivity.class).getName();
        assertEquals(home, next.getComponent().getClassName());
        // Unlocked: typed pushes go to the app's dialogs again instead of the system tray.
        RequestOptions options = ((PinActivity) pin).requestOptions;
        assertTrue(options.isEnabled() && !options.isSecure());
    }

    @Test
    public void rightPinUnlocksAfterTheSessionExpired() {
        Activity pin = pinScreen(true);
        // An expired session without 2FA must be re-established without asking for a code.
        assertNull(Screens.codeView((FragmentActivity) pin));
        LoginTest.enterPin(pin, "2580");
        Intent next = Screens.nextStarted();
        String home = (ReportsActivity.isCsvExportEnabled() ? ReportsActivity.class : MainScreenActivity.class).getName();
        assertEquals(home, next.getComponent().getClassName());
    }

    @Test
    public void codeAskedAtUnlockIsAccepted() throws Exception {
        LoginForm.signIn();
        new SecurePreferenceStorage(RuntimeEnvironment.getApplication()).savePin("2580").blockingAwait();
        // 2FA turned on since, with another phone's key: the re-login behind the PIN screen needs a code.
        BankProbe.enableAppChannel(new RSAKeyGenerator(2048).generate().toPublicJWK(), "Other phone");
        // The expired token and lifetime of 1 force a re-login behind the PIN screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("finance-private-storage", Context.MODE_PRIVATE)
                .edit().putString("token", "expired-session").putLong("lifetime", 1L).apply();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Opened directly rather than through pinScreen, because this test waits for the code view
        // instead of the uncovered pad.
        FragmentActivity pin = (FragmentActivity) Screens.open(Screens.nextStarted());

        Screens.waitUntil("the sign-in code view", () -> Screens.codeView(pin) != null);
        View otp = Screens.codeView(pin);
        // A resend right after the code went out is refused with the bank's cool-down.
        otp.findViewById(R.id.tvResendOtpCode).performClick();
        TextView wait = otp.findViewById(R.id.tvAttemptsLimitExeeded);
        Screens.waitUntil("the resend cool-down", () -> wait.isShown() && wait.getText().length() > 0);
        // matches() needs the whole text to be the cool-down message, not just contain it.
        Matcher seconds = Pattern.compile("You can request a new code in (\\d+) seconds").matcher(wait.getText());
        // The shown text is the failure message, so a mismatch reports what was on screen. Any
        // count up to 30 is accepted.
        assertTrue(wait.getText().toString(), seconds.matches() && Integer.parseInt(seconds.group(1)) <= 30);

        Screens.enterCode(otp, BankProbe.lastOtp());

        // Signed in again: the code view closes and the pad opens the home screen.
        Screens.waitUntil("the code view closed", () -> Screens.codeView(pin) == null);
        LoginTest.enterPin(pin, "2580");
        String home = (ReportsActivity.isCsvExportEnabled() ? ReportsActivity.class : MainScreenActivity.class).getName();
        assertEquals(home, Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongPinStaysAndTheTenthSignsOut() {
        Activity pin = pinScreen(false);
        LoginTest.enterPin(pin, "1111");
        // One wrong PIN must start no screen within 500 ms of real time.
        assertNull(Screens.startedWithin(500));
        // Nine more entries, so ten wrong entries in all.
        for (int i = 2; i <= 10; i++) LoginTest.enterPin(pin, "1111");

        // Ten wrong PINs forget the stored credentials and offer the password login.
        Screens.waitUntil("the PIN error dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The credentials are already gone when the dialog shows, before any button is tapped.
        assertFalse(new SecurePreferenceStorage(RuntimeEnvironment.getApplication()).hasCredentials().blockingGet());
        // The dialog's negative button leads to the password login.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
