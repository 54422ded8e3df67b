package com.zaldetec.whitelabelandroid.signin;

import android.content.Context;
import android.content.Intent;

import com.zaldetec.whitelabelandroid.testing.LoginForm;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A session the bank no longer knows: the next screen's call gets a 401 and the app goes back to the splash. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredTest {

    @Test
    public void unauthorizedGoesBackToSplash() {
        // Signs in first so the app holds a session; only its token is replaced below.
        LoginForm.signIn();
        // The bank has dropped the session: the token the app holds is no longer valid there.
        RuntimeEnvironment.getApplication().getSharedPreferences("finance-private-storage", Context.MODE_PRIVATE)
                .edit().putString("token", "expired-session").apply();
        // Any screen whose opening calls the bank would do. CLEAR_TASK leaves none of the sign-in
        // screens behind.
        ActivityNavigator.startSetupCompleted(RuntimeEnvironment.getApplication(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Screens.open(Screens.nextStarted());
        // The first nextStarted was the setup screen itself; this second one is where the 401
        // leads.
        assertEquals(SplashActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
