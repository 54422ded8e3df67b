package com.zaldetec.whitelabelandroid.signin;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.view.ui.otp.OtpFragment;
import com.zaldetec.whitelabelandroid.view.ui.signin.onboarding.OnboardingActivity;
import com.zaldetec.whitelabelandroid.view.widget.dashed.DashedEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bank.BankProbe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Login on a device other than the one holding the 2FA key: the bank asks for a code, the code view sends it. */
@RunWith(RobolectricTestRunner.class)
public class OtpLoginTest {

    static View otpView(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OtpFragment)
                .map(f -> f.getView()).filter(v -> v != null).findFirst().orElse(null);
    }

    @Test
    public void codeAskedAtLoginIsAccepted() throws Exception {
        BankProbe.enableAppChannel(new RSAKeyGenerator(2048).generate().toPublicJWK(), "Other phone");
        FragmentActivity login = (FragmentActivity) LoginTest.login();
        LoginTest.type(login, R.id.tilUsername, "demo@acmewallet.test");
        LoginTest.type(login, R.id.tilPassword, "Demo-Pass-1");
        login.findViewById(R.id.bLogin).performClick();

        Screens.waitUntil("the sign-in code view", () -> otpView(login) != null);
        View otp = otpView(login);
        ((DashedEditText) otp.findViewById(R.id.detPin)).setText(BankProbe.lastOtp());
        shadowOf(Looper.getMainLooper()).idle();
        otp.findViewById(R.id.btnConfirm).performClick();

        // Signed in with the code: the app moves on to its onboarding.
        Intent next = Screens.nextStarted();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
    }
}
