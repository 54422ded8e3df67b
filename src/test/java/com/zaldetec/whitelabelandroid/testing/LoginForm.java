/*
 * Opens the sign-in screen through the app's navigator, fills in both fields and presses the
 * button. signIn chains the two steps and then takes the intent for whatever screen the app starts
 * next. Because Screens.nextStarted consumes each started intent, callers only see screens started
 * after sign-in.
 */
package com.zaldetec.whitelabelandroid.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The sign-in screen as the app opens it (ActivityNavigator.startLogin), filled in and submitted. */
public final class LoginForm {

    public static final String USER = "demo@acmewallet.test";
    public static final String PASSWORD = "Demo-Pass-1";

    private LoginForm() {
    }

    public static Activity open() {
        // These are the same flags the tests use for other navigator starts. The start only
        // records an intent, and Screens.nextStarted pulls it back so Screens.open can build the
        // activity.
        ActivityNavigator.startLogin(RuntimeEnvironment.getApplication(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return Screens.open(Screens.nextStarted());
    }

    public static void submit(Activity login, String user, String password) {
        ((TextInputLayout) login.findViewById(R.id.tilUsername)).getEditText().setText(user);
        ((TextInputLayout) login.findViewById(R.id.tilPassword)).getEditText().setText(password);
        // Runs whatever the text changes posted to the main looper before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((Button) login.findViewById(R.id.bLogin)).performClick();
    }

    /** Signs the seeded user in and answers the screen the app opens next. */
    public static Intent signIn() {
        submit(open(), USER, PASSWORD);
        // Fails the test if no screen starts within ten seconds.
        return Screens.nextStarted();
    }
}
