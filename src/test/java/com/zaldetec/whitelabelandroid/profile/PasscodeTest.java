/*
 * Robolectric tests that change the PIN from the profile and check which PIN then unlocks. The
 * type helper taps digit keys by id and idles the main looper after each tap and again after the
 * whole entry, so the PIN screens act before the test looks for a started screen. One test creates
 * a first PIN, changes it through the reset screen with the right password, then tries both PINs
 * on a fresh PIN screen. The other gives a wrong password and expects a dialog and no new screen.
 */
package com.zaldetec.whitelabelandroid.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.testing.SignedIn;
import com.zaldetec.whitelabelandroid.view.ui.profile.ProfileActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.resetpin.ResetPinActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.createpin.CreatePinActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.pin.PinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Change the passcode from the profile: password, then the new PIN twice; the PIN screen then takes only the new one. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    /**
     * The array is indexed by digit value, so DIGITS[3] is the key for 3.
     */
    private static final int[] DIGITS = {R.id.tvPinNumber0, R.id.tvPinNumber1, R.id.tvPinNumber2, R.id.tvPinNumber3,
            R.id.tvPinNumber4, R.id.tvPinNumber5, R.id.tvPinNumber6, R.id.tvPinNumber7, R.id.tvPinNumber8, R.id.tvPinNumber9};

    private static void type(Activity screen, String pin) {
        for (char c : pin.toCharArray()) {
            // c - '0' turns a digit character into its index: '7' gives 7. A non-digit character
            // would fall outside the array and throw.
            screen.findViewById(DIGITS[c - '0']).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the pad's click debouncing re-arms on the next frame
        }
        // The extra 400 ms lets time-delayed work queued by the last tap run before the caller
        // checks what started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void newPinUnlocksAndTheOldOneFails() {
        SignedIn.logIn();
        // The first PIN, as the sign-up chain creates it.
        Intent create = new Intent(RuntimeEnvironment.getApplication(), CreatePinActivity.class)
                .setAction("CreatePinActivity.ACTION_CREATE_PIN");
        Activity createPin = Screens.open(create);
        type(createPin, "1111");
        type(createPin, "1111");
        Screens.nextStarted();

        ProfileActivity profile = SignedIn.profile();
        profile.findViewById(R.id.vChangePasscode).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(ResetPinActivity.class.getName(), next.getComponent().getClassName());
        ResetPinActivity reset = (ResetPinActivity) Screens.open(next);
        ((TextInputLayout) reset.findViewById(R.id.tilPassword)).getEditText().setText("Demo-Pass-1");
        reset.findViewById(R.id.bResetPasscode).performClick();
        Intent update = Screens.nextStarted();
        assertEquals(CreatePinActivity.class.getName(), update.getComponent().getClassName());
        Activity updatePin = Screens.open(update);
        type(updatePin, "2468");
        type(updatePin, "2468");
        // The update screen finishing is the sign that the new PIN was taken.
        Screens.waitUntil("the update screen to finish", updatePin::isFinishing);

        Activity pin = Robolectric.buildActivity(PinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PinActivity.class)).setup().get();
        // This drains any screen the PIN activity starts during setup, so the next check sees only
        // what the old PIN starts.
        Screens.startedWithin(500);
        type(pin, "1111");
        // Waiting 1.5 s with nothing started shows the old PIN was refused; a shorter wait could
        // miss a delayed start.
        assertNull("the old PIN must not unlock", Screens.startedWithin(1500));
        type(pin, "2468");
        Screens.nextStarted(); // unlocked: the app moves on past the PIN screen
    }

    @Test
    public void wrongPasswordDoesNotOpenThePinChange() {
        SignedIn.logIn();
        ProfileActivity profile = SignedIn.profile();
        profile.findViewById(R.id.vChangePasscode).performClick();
        ResetPinActivity reset = (ResetPinActivity) Screens.open(Screens.nextStarted());
        ((TextInputLayout) reset.findViewById(R.id.tilPassword)).getEditText().setText("Wrong-Pass-1");
        reset.findViewById(R.id.bResetPasscode).performClick();
        Screens.waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Nothing may start within a second of the refusal, so the PIN change screen is not
        // reached.
        assertNull(Screens.startedWithin(1000));
    }
}
