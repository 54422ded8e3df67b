/*
 * Signs in while another device's key is registered, so the login asks for a code. askedForCode
 * sets up that state, submits the form and waits for the code view, and each test then enters
 * BankProbe.lastOtp. The resend test first passes the cool-down and waits for a later send time,
 * so the code it enters is the new one.
 */
package com.zaldetec.whitelabelandroid.signin;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.view.ui.signin.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankProbe;

import static org.junit.Assert.assertEquals;

/** Login on a device other than the one holding the 2FA key: the bank asks for a code, the code view sends it. */
@RunWith(RobolectricTestRunner.class)
public class OtpLoginTest {

    private static FragmentActivity askedForCode() throws Exception {
        // Must run before the login is submitted, so the bank sees 2FA on with a key this device
        // doesn't hold.
        BankProbe.enableAppChannel(new RSAKeyGenerator(2048).generate().toPublicJWK(), "Other phone");
        FragmentActivity login = (FragmentActivity) LoginTest.login();
        LoginTest.type(login, R.id.tilUsername, "demo@acmewallet.test");
        LoginTest.type(login, R.id.tilPassword, "Demo-Pass-1");
        login.findViewById(R.id.bLogin).performClick();
        // codeView is null until the code view appears, so this waits for the bank's code request
        // to reach the screen.
        Screens.waitUntil("the sign-in code view", () -> Screens.codeView(login) != null);
        return login;
    }

    @Test
    public void codeAskedAtLoginIsAccepted() throws Exception {
        FragmentActivity login = askedForCode();
        Screens.enterCode(Screens.codeView(login), BankProbe.lastOtp());

        // Signed in with the code: the app moves on to its onboarding.
        Intent next = Screens.nextStarted();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void resendAfterTheCoolDownSendsANewCodeThatSignsIn() throws Exception {
        FragmentActivity login = askedForCode();
        // Moves past the cool-down first; a resend tapped right after the first code is refused.
        BankProbe.passResendWait();
        // Records the first send time; the strict > in the wait below only passes once a new code
        // has gone out.
        long sent = BankProbe.lastOtpSentAt();
        Screens.codeView(login).findViewById(R.id.tvResendOtpCode).performClick();
        Screens.waitUntil("a new code", () -> BankProbe.lastOtpSentAt() > sent);
        Screens.enterCode(Screens.codeView(login), BankProbe.lastOtp());
        assertEquals(OnboardingActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
