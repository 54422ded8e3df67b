/*
 * Walks the sign-in flow from a fresh start, with helpers that other sign-in tests reuse. login
 * starts the splash and opens the login screen it redirects to, type fills a TextInputLayout's
 * inner EditText, and enterPin taps digits looked up by resource name. The tests cover the full
 * form to setup completed, a delete tapped during the fourth digit's delay, and the two-factor
 * onboarding carousel.
 */
package com.zaldetec.whitelabelandroid.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.testing.LoginForm;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.ui.signin.createpin.CreatePinActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.login.LoginActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.onboarding.OnboardingActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.onboarding2auth.Onboarding2AuthActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.setupcompleted.SetupCompletedActivity;
import com.zaldetec.whitelabelandroid.view.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in from a fresh install: login form, onboarding, PIN creation, setup completed. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The splash goes to login only when nothing is stored, so this also checks the install starts
     * with no session.
     */
    static Activity login() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Screens.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    static void type(Activity screen, int field, String text) {
        ((TextInputLayout) screen.findViewById(field)).getEditText().setText(text);
    }

    /** Taps each digit on the screen's PIN pad, then lets the pad's 300 ms check run. */
    static void enterPin(Activity screen, String pin) {
        for (char c : pin.toCharArray()) {
            // Builds the id name from the digit, for example '5' → "tvPinNumber5".
            int id = screen.getResources().getIdentifier("tvPinNumber" + c, "id", screen.getPackageName());
            screen.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void logInThenCreatePin() {
        Activity login = login();
        Button button = login.findViewById(R.id.bLogin);
        // The login button stays disabled until both fields hold text.
        assertFalse(button.isEnabled());
        type(login, R.id.tilUsername, "demo@acmewallet.test");
        type(login, R.id.tilPassword, "Demo-Pass-1");
        assertTrue(button.isEnabled());
        button.performClick();

        Intent onboarding = Screens.nextStarted();
        assertEquals(OnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        Activity carousel = Screens.open(onboarding);
        carousel.findViewById(R.id.tvSkip).performClick();

        Intent create = Screens.nextStarted();
        assertEquals(CreatePinActivity.class.getName(), create.getComponent().getClassName());
        Activity createPin = Screens.open(create);
        // Entered twice: once to create the PIN and once to confirm it.
        enterPin(createPin, "2580");
        enterPin(createPin, "2580");

        Intent done = Screens.nextStarted();
        assertEquals(SetupCompletedActivity.class.getName(), done.getComponent().getClassName());
        Activity completed = Screens.open(done);
        Screens.waitUntil("the got-it button", () -> completed.findViewById(R.id.bGotIt).isEnabled());
    }

    @Test
    public void deleteTappedWhileTheFourthDigitIsTakenKeepsTheNewPin() {
        Screens.open(LoginForm.signIn()).findViewById(R.id.tvSkip).performClick();
        Activity createPin = Screens.open(Screens.nextStarted());
        // Three digits, then the fourth; the delete below is tapped before the 300 ms idle lets
        // the pad take that fourth digit.
        enterPin(createPin, "258");
        createPin.findViewById(R.id.tvPinNumber0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Within the 300 ms in which the pad takes the fourth digit.
        createPin.findViewById(R.id.ivRemoveEntry).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // One more full entry reaching setup completed shows that the PIN was kept despite the
        // delete, and that this entry was taken as its confirmation.
        enterPin(createPin, "2580");
        assertEquals(SetupCompletedActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void carouselWithTwoFactorLeadsThroughTheSecondCarouselToCreatePin() {
        // With the last argument true, the carousel ends in the second, two-factor carousel
        // instead of going straight to create PIN.
        ActivityNavigator.startOnboardingWithFlags(RuntimeEnvironment.getApplication(), Intent.FLAG_ACTIVITY_NEW_TASK, true);
        Activity carousel = Screens.open(Screens.nextStarted());
        TextView next = carousel.findViewById(R.id.tvNext);
        // Two Next taps reach the last page, where the button text becomes done.
        for (int page = 0; page < 2; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(carousel.getString(R.string.done), next.getText().toString());
        next.performClick();

        Intent second = Screens.nextStarted();
        assertEquals(Onboarding2AuthActivity.class.getName(), second.getComponent().getClassName());
        Screens.open(second).findViewById(R.id.tvSkip).performClick();
        assertEquals(CreatePinActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
