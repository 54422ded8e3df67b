package com.zaldetec.whitelabelandroid.notification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.freshchat.consumer.sdk.Freshchat;
import com.onesignal.NotificationExtenderService;
import com.onesignal.NotificationOpenedActivity;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecurePreferenceStorage;
import com.zaldetec.whitelabelandroid.testing.LoginForm;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.testing.SignedIn;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.ui.profile.twoauth.TwoFactorActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.login.LoginActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.pin.PinActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import bank.IdentityProbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** OneSignal pushes received and opened, and the support chat's restore id, against the bank stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private static final String PIN = "2580";

    /** Each test is a fresh install: the chat SDK's process-wide instance from an earlier test is dropped. */
    @Before
    public void freshChatInstall() throws ReflectiveOperationException {
        // The chat SDK keeps one static instance per process. Clearing the private "instance"
        // field makes getInstance build a new one. This depends on the SDK's field name.
        Field instance = Freshchat.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void storePin() {
        // blockingAwait makes sure the PIN is stored before the caller goes on.
        new SecurePreferenceStorage(RuntimeEnvironment.getApplication()).savePin(PIN).blockingAwait();
    }

    /** A OneSignal push as its FCM receiver hands it on: the message's data, with the app's own keys under custom.a. */
    private static String push(JSONObject data) throws Exception {
        // The app's keys travel under custom.a. custom goes as a JSON string, not a nested object,
        // which is the form the receiver passes on.
        JSONObject custom = new JSONObject().put("i", UUID.randomUUID().toString()).put("a", data);
        return new JSONObject().put("alert", "Acme Wallet").put("custom", custom.toString()).toString();
    }

    /** Signs in, then unlocks the app at the PIN screen; answers the home screen it opens. */
    private static Activity unlocked() {
        LoginForm.signIn();
        storePin();
        ActivityNavigator.startPin(RuntimeEnvironment.getApplication(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Activity pin = Screens.open(Screens.nextStarted());
        for (char c : PIN.toCharArray()) {
            // Each digit names its key's id, "tvPinNumber" plus the digit, so PIN must hold digits
            // only. Idling after each press keeps the presses in order.
            pin.findViewById(pin.getResources().getIdentifier("tvPinNumber" + c, "id", pin.getPackageName())).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Advances the paused clock by 300 ms so delayed work posted after the last digit runs
        // before the next started screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return Screens.open(Screens.nextStarted());
    }

    /** Hands the push to the app's OneSignal extender service, as OneSignal's job does on arrival; answers the dialog it brings up. */
    private static Dialog receive(JSONObject data) throws Exception {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // onHandleWork is declared on NotificationExtenderService and is not public. It is looked
        // up there and opened by reflection.
        Method work = NotificationExtenderService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        // The timestamp goes in seconds, not milliseconds.
        work.invoke(service, new Intent().putExtra("json_payload", push(data)).putExtra("timestamp", System.currentTimeMillis() / 1000));
        Screens.waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void otpPushShowsItsCodeInTheDialog() throws Exception {
        unlocked();
        Dialog dialog = receive(new JSONObject().put("type", "plain_otp").put("otp", "4821").put("description", "Card payment 12.00 EUR")
                .put("lifeTimeSec", 300).put("initiationTime", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()));
        // The code is shown with a space between digits: "4821" becomes "4 8 2 1".
        assertEquals("4 8 2 1", ((TextView) dialog.findViewById(R.id.tvCode)).getText().toString());
        assertEquals("Card payment 12.00 EUR", ((TextView) dialog.findViewById(R.id.tvDescription)).getText().toString());
        // The code's life counts from its issue time: under five minutes are left.
        Screens.waitUntil("the time left", () -> ((TextView) dialog.findViewById(R.id.tvTimeLeft)).getText().toString().contains("04:5"));
    }

    /** Signed in with the password, as a fresh install is: typed pushes open their dialogs too. */
    @Test
    public void enableChannelPushOpensTwoFactorWithAutoEnable() throws Exception {
        LoginForm.signIn();
        SignedIn.home();
        AlertDialog dialog = (AlertDialog) receive(new JSONObject().put("type", "enable_channel"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(TwoFactorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("action-auto-enable", next.getAction());
    }

    /** Taps the push as shown: OneSignal's open activity with the payload; answers whether the app then starts the screen. */
    private static boolean openingStarts(JSONObject data, Class<?> screen) throws Exception {
        Robolectric.buildActivity(NotificationOpenedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationOpenedActivity.class)
                        .putExtra("onesignalData", push(data)).putExtra("androidNotificationId", 7)).setup();
        // Opening may start more than one screen. Each started intent is checked until
        // startedWithin returns none.
        for (Intent next = Screens.nextStarted(); next != null; next = Screens.startedWithin(2000)) {
            // Intents without a component are passed over.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return true;
        }
        return false;
    }

    @Test
    public void openingPushWithStoredPinStartsPinScreen() throws Exception {
        // Only a stored PIN and no sign-in: the open path branches on the PIN alone.
        storePin();
        assertTrue(openingStarts(new JSONObject().put("type", "enable_channel"), PinActivity.class));
    }

    @Test
    public void openingPushWithoutPinStartsLogin() throws Exception {
        assertTrue(openingStarts(new JSONObject().put("type", "plain_otp"), LoginActivity.class));
    }

    @Test
    public void restoreIdBroadcastReachesServer() {
        LoginForm.signIn();
        // The profile screen identifies the chat user; the chat SDK generates a restore id and announces it.
        SignedIn.profile();

        // The restore id reaches the bank after the SDK announces it, so this waits for it. It is
        // then compared with the SDK's own.
        Screens.waitUntil("the restore id at the bank", () -> IdentityProbe.restoreId() != null);
        String restoreId = Freshchat.getInstance(RuntimeEnvironment.getApplication()).getUser().getRestoreId();
        assertNotNull(restoreId);
        assertEquals(restoreId, IdentityProbe.restoreId());
    }
}
