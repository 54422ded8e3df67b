/*
 * Robolectric tests that drive the app's network calls through its real screens and check the
 * outcome as screens and texts. A sign-in stores a token in shared preferences, and a later
 * screen's call then succeeds with it. A wrong code answered with an error body shows the attempts
 * left, both at sign-in and for a card action. A screen opened without sign-in ends by starting
 * the splash screen. Before the code tests run, another device's public key is registered, so this
 * device is asked for a code.
 */
package com.zaldetec.whitelabelandroid.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.testing.SignedIn;
import com.zaldetec.whitelabelandroid.testing.LoginForm;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.ui.signin.onboarding.OnboardingActivity;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.CardDetailsActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.ProfileActivity;
import com.zaldetec.whitelabelandroid.view.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bank.BankProbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The app's Retrofit service and interceptors against the bank stand-in: token, error bodies, 401. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    @Test
    public void loginStoresTheTokenAndTheNextCallIsAuthorized() {
        Intent next = LoginForm.signIn();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        Activity onboarding = Screens.open(next);
        String token = RuntimeEnvironment.getApplication()
                .getSharedPreferences("finance-private-storage", Context.MODE_PRIVATE).getString("token", "");
        // getString defaults to an empty string here, so an empty result means the sign-in stored
        // no token.
        assertFalse(token.isEmpty());

        // A later screen's call goes out with the stored token: the profile comes back, no 401.
        ActivityNavigator.startProfile(onboarding);
        Activity profile = Screens.open(Screens.nextStarted());
        Screens.waitUntil("the profile from the bank", () -> Screens.visibleTexts(profile).contains("demo@acmewallet.test"));
    }

    @Test
    public void wrongSignInCodeShowsTheAttemptsLeftFromTheErrorBody() throws Exception {
        RSAKey otherDevice = new RSAKeyGenerator(2048).generate();
        BankProbe.enableAppChannel(otherDevice.toPublicJWK(), "Other phone");
        FragmentActivity login = (FragmentActivity) LoginForm.open();
        LoginForm.submit(login, LoginForm.USER, LoginForm.PASSWORD);
        // The bank asks for a sign-in code (ERR314): the code view opens over the form.
        Screens.waitUntil("the sign-in code view", () -> Screens.codeView(login) != null);
        // The expected text is the message the app shows from the error body's attempt count, here
        // two.
        assertEquals("You have 2 attempts left", Screens.attemptsAfterWrongCode(Screens.codeView(login), BankProbe.lastOtp()));
    }

    @Test
    public void wrongCodeForACardActionShowsTheAttemptsLeftFromTheErrorBody() throws Exception {
        BankProbe.enableAppChannel(new RSAKeyGenerator(2048).generate().toPublicJWK(), "Other phone");
        FragmentActivity login = (FragmentActivity) LoginForm.open();
        LoginForm.submit(login, LoginForm.USER, LoginForm.PASSWORD);
        Screens.waitUntil("the sign-in code view", () -> Screens.codeView(login) != null);
        // The right code completes the sign-in first, so the card screen opens for a signed-in
        // user.
        Screens.enterCode(Screens.codeView(login), BankProbe.lastOtp());
        Screens.nextStarted();

        // Not the master device: the card's PIN asks for a code, answered wrongly (400 ERR316).
        CardDetailsActivity card = (CardDetailsActivity) SignedIn.openCard("1234");
        shadowOf(card).clickMenuItem(R.id.settings_pic);
        // Idling the main looper lets the photo dialog fragment commit and inflate, so the tag
        // lookup and getView on the next line are not null.
        shadowOf(Looper.getMainLooper()).idle();
        card.getSupportFragmentManager().findFragmentByTag("card_photo_dialog_fragment").getView().findViewById(R.id.tvShowPin).performClick();
        Screens.waitUntil("the card's code view", () -> Screens.codeView(card) != null);
        assertEquals("You have 2 attempts left", Screens.attemptsAfterWrongCode(Screens.codeView(card), BankProbe.lastOtp()));
    }

    @Test
    public void unauthorizedAnswerSendsTheViewBackToTheStart() {
        // No sign-in: the profile screen's call is refused with 401 and the view restarts the app.
        Screens.open(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        // No sign-in ran here, so the call goes out without a stored token; the splash screen must
        // be the next one started.
        assertEquals(SplashActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
