/*
 * Checks where the splash screen sends the app after a start under Robolectric, with the app
 * object the runs configure. A fresh install leads to the login screen, and a user already held in
 * secure storage leads to the PIN screen. Each test builds the splash and then reads the first
 * intent it started.
 */
package com.zaldetec.whitelabelandroid;

import android.content.Intent;

import com.zaldetec.whitelabelandroid.data.pojo.User;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecurePreferenceStorage;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.view.ui.signin.login.LoginActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.pin.PinActivity;
import com.zaldetec.whitelabelandroid.view.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The start: FinanceApp with the real component, then the splash routes to login or to the PIN screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallGoesFromSplashToLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Screens.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedCredentialsGoToPin() {
        // The user is saved before the splash is built, and blockingAwait waits for the save to
        // finish, so the splash cannot read the store before the user is in it.
        new SecurePreferenceStorage(RuntimeEnvironment.getApplication())
                .saveUser(new User("demo@acmewallet.test", "secret")).blockingAwait();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Screens.nextStarted();
        assertEquals(PinActivity.class.getName(), next.getComponent().getClassName());
    }
}
