/*
 * Signs in through LoginForm and checks what sign-in leaves behind: the user in
 * SecurePreferenceStorage, the profile in the Room database, and the token expiry in the
 * "finance-private-storage" preferences. It also checks the routes that follow from that state:
 * PIN unlock to the main screen, the two-factor screen's state, and the onboarding extra after a
 * key-signed sign-in. Tests that need another device's key register one through
 * BankProbe.enableAppChannel before opening the screen that reads it.
 */
package com.zaldetec.whitelabelandroid.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.room.Room;

import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.db.FinanceDatabase;
import com.zaldetec.whitelabelandroid.data.pojo.Profile;
import com.zaldetec.whitelabelandroid.data.pojo.User;
import com.zaldetec.whitelabelandroid.data.pojo.VerificationResult;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecurePreferenceStorage;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.testing.SignedIn;
import com.zaldetec.whitelabelandroid.testing.LoginForm;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.ui.main.MainScreenActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import bank.BankProbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Session, profile and storage as the sign-in jobs use them, through the real component and the bank stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionStorageTest {

    /**
     * One application context, so storage, preferences and Room all open the same stores the app
     * wrote during sign-in.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loginStoresTheSessionAndTheServersProfile() {
        LoginForm.signIn();
        User user = new SecurePreferenceStorage(app).getUser().blockingGet();
        assertEquals(LoginForm.USER, user.getUsername());
        // Stored in the form the bank compares: the hex SHA-256 of the typed password.
        assertEquals("ef2a568df19368a00c061e963d6ada10dcae47295e5a1937fc9823929dc0ba1e", user.getPassword());

        // Opens the database under the name the app writes to. The 5-second timeout makes a
        // missing profile fail instead of blocking forever, and the database is closed once the
        // row is read.
        FinanceDatabase db = Room.databaseBuilder(app, FinanceDatabase.class, "finance-database").build();
        Profile profile = db.profileDao().getProfile().timeout(5, TimeUnit.SECONDS).blockingFirst();
        db.close();
        assertEquals(Long.valueOf(501), profile.getProfileId());
        assertEquals(Long.valueOf(7001), profile.getUserId());
        assertEquals("Alex", profile.getFirstName());
        assertEquals("demo@acmewallet.test", profile.getEmail());
        assertEquals("Active", profile.getProfileState());
        assertTrue(profile.getIxsafenVerificationResult().isIxsafenAvailable());
        assertEquals(VerificationResult.LastVerificationResult.VERIFIED,
                profile.getIxsafenVerificationResult().getLastIxsafenVerificationResult());
    }

    @Test
    public void storedPinUnlocksWithTheProfileFromTheDatabase() {
        LoginForm.signIn();
        // blockingAwait makes sure the PIN is stored before the PIN screen starts and compares
        // against it.
        new SecurePreferenceStorage(app).savePin("2468").blockingAwait();
        ActivityNavigator.startPin(app, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity pin = Screens.open(Screens.nextStarted());
        // The returned intent is not used; the call only lets time pass before the digits are
        // tapped.
        Screens.startedWithin(500);
        // The taps spell 2468, the PIN saved above; idling after each tap lets the pad take one
        // digit before the next.
        for (int key : new int[]{R.id.tvPinNumber2, R.id.tvPinNumber4, R.id.tvPinNumber6, R.id.tvPinNumber8}) {
            pin.findViewById(key).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Lets the pad's delayed check of the four digits run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The verified, active profile read back from the database routes to the main screen.
        assertEquals(MainScreenActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachAnswerGivesTheTokenAFreshExpiry() {
        Activity onboarding = Screens.open(LoginForm.signIn());
        SharedPreferences prefs = app.getSharedPreferences("finance-private-storage", Context.MODE_PRIVATE);
        // Resets the expiry to 0 with a synchronous commit, so any later value proves the profile
        // request wrote a new one.
        prefs.edit().putLong("lifetime", 0).commit();
        long before = System.currentTimeMillis();
        ActivityNavigator.startProfile(onboarding);
        Activity profile = Screens.open(Screens.nextStarted());
        Screens.waitUntil("the profile from the bank", () -> Screens.visibleTexts(profile).contains("demo@acmewallet.test"));
        long lifetime = prefs.getLong("lifetime", 0);
        // The expiry must lie 5 minutes past a time inside the request's window: with before =
        // 1,000,000 ms it has to be at least 1,300,000 and at most now plus 300,000.
        assertTrue(lifetime >= before + TimeUnit.MINUTES.toMillis(5));
        assertTrue(lifetime <= System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5));
    }

    @Test
    public void twoFactorStateIsReadFromTheServer() throws Exception {
        Activity onboarding = Screens.open(LoginForm.signIn());
        // Another device turns the app channel on at the bank; this device holds no key.
        BankProbe.enableAppChannel(new RSAKeyGenerator(2048).generate().toPublicJWK(), "Other phone");
        ActivityNavigator.startTwoFactor(onboarding, 0);
        Activity twoFactor = Screens.open(Screens.nextStarted());
        String slave = app.getString(R.string.two_auth_enabled_slave);
        Screens.waitUntil("the enabled-elsewhere state", () -> Screens.visibleTexts(twoFactor).contains(slave));
    }

    @Test
    public void enrolledDeviceSignsInWithItsKeyAndIsTheMasterDevice() {
        LoginForm.signIn();
        // Registers this device's key at the bank, so the next sign-in can sign with it.
        SignedIn.enableTwoFactor();
        // Signing in again: the stored key signs the request, so no code is asked, and the
        // server's 2FA state makes this the master device.
        Intent next = LoginForm.signIn();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // Defaults to false, so a missing extra fails the check just as a false one would.
        assertTrue(next.getBooleanExtra("extra-has-2auth", false));
    }
}
