/*
 * Each test signs in through the login form first. It then sets the server state of one identity
 * check through IdentityProbe and starts that check's screen with the navigator. Under
 * Robolectric, started activities return no results unless a test delivers them, so returnResult
 * and receiveResult do the system's part. Waits watch on-screen texts rather than timings. Each
 * test ends by checking both the screen and the state IdentityProbe reports.
 */
package com.zaldetec.whitelabelandroid.verification;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.testing.LoginForm;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.ui.main.MainScreenActivity;
import com.zaldetec.whitelabelandroid.view.ui.validation.ondato.OndatoVerificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import bank.IdentityProbe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The three identity checks, signed in through the login screen, against the bank stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IdentityVerificationTest {

    /**
     * Clears the task, so the started check screen is the only one.
     */
    private static final int FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    @Before
    public void signIn() {
        // Sign-in starts a screen, and signIn consumes its intent. Each test's nextStarted
        // therefore sees only screens the test itself starts.
        LoginForm.signIn();
    }

    private static Activity openStarted() {
        return Screens.open(Screens.nextStarted());
    }

    /**
     * Looks up the app's own resource, so comparisons follow its text rather than a literal.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Passes an activity's result back to the screen that started it, as the system does when it finishes. */
    private static void returnResult(Activity from, Activity to, Intent started) {
        // Until the screen has finished, its result code and intent may still change.
        assertTrue(from.isFinishing());
        // The intent that launched the screen is passed along so the receiving screen can match
        // the result to its request.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Start opens the country chooser once the SDK token and the nationalities (EU and non-EU) have arrived; the choice goes back to the screen. */
    private static void chooseLithuanianPassport(Activity validation) {
        Intent chooserIntent = null;
        // Start may start nothing while the screen is still loading, so it is clicked up to 200
        // times, each followed by a 50 ms wait (about ten seconds in all).
        for (int i = 0; i < 200 && chooserIntent == null; i++) {
            validation.findViewById(R.id.btnStart).performClick();
            chooserIntent = Screens.startedWithin(50);
        }
        assertEquals("com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen.IxsafenChooseCountryActivity",
                chooserIntent.getComponent().getClassName());
        Activity chooser = Screens.open(chooserIntent);
        TextView first = chooser.findViewById(R.id.firstCountry);
        Screens.waitUntil("nationalities", () -> first.getText().length() > 0);
        // The first entry of the list the server sends must be this nationality.
        assertEquals("Lithuanian", first.getText().toString());
        first.performClick();
        // The country click opens a dialog of documents; its first item is picked and confirmed.
        AlertDialog documents = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(documents).clickOnItem(0);
        documents.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitUntil("chooser result", chooser::isFinishing);
        returnResult(chooser, validation, chooserIntent);
    }

    @Test
    public void ixsafenCaptureResultReachesServerAndProfile() {
        // The state must be set before the screen starts and loads the profile.
        IdentityProbe.setVerification("ixsafen", true, "NEED_VERIFICATION", null);
        ActivityNavigator.startIxsafenValidation(RuntimeEnvironment.getApplication(), FLAGS);
        Activity validation = openStarted();

        chooseLithuanianPassport(validation);

        // The SDK's flow: its welcome page, then a document photo and a video selfie from the camera app.
        Intent captureIntent = Screens.nextStarted();
        Activity capture = Screens.open(captureIntent);
        // Moves past the SDK's welcome page; the camera intents follow.
        capture.findViewById(com.ixsafen.android.sdk.capture.R.id.next).performClick();
        Intent photo = Screens.nextStarted();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, photo.getAction());
        // The camera results carry RESULT_OK and an empty intent.
        shadowOf(capture).receiveResult(photo, Activity.RESULT_OK, new Intent());
        Intent video = Screens.nextStarted();
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, video.getAction());
        shadowOf(capture).receiveResult(video, Activity.RESULT_OK, new Intent());
        returnResult(capture, validation, captureIntent);

        Screens.waitUntil("in-progress status", () ->
                Screens.visibleTexts(validation).contains(text(R.string.identity_confirmation_in_progress)));
        // The server now holds IN_PROGRESS instead of the NEED_VERIFICATION set at the start.
        assertEquals("IN_PROGRESS", IdentityProbe.result("ixsafen"));
    }

    @Test
    public void leavingIxsafenCaptureSendsNothingAndAsksForTheCountryAgain() {
        IdentityProbe.setVerification("ixsafen", true, "NEED_VERIFICATION", null);
        ActivityNavigator.startIxsafenValidation(RuntimeEnvironment.getApplication(), FLAGS);
        Activity validation = openStarted();
        chooseLithuanianPassport(validation);
        Intent captureIntent = Screens.nextStarted();
        Activity capture = Screens.open(captureIntent);
        // Back leaves the SDK flow. returnResult checks that it finished and passes back whatever
        // result it set.
        capture.onBackPressed();
        returnResult(capture, validation, captureIntent);

        // This time a single click must start the chooser.
        validation.findViewById(R.id.btnStart).performClick();
        assertEquals("com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen.IxsafenChooseCountryActivity",
                Screens.nextStarted().getComponent().getClassName());
        // An unchanged status shows that nothing was sent to the server.
        assertEquals("NEED_VERIFICATION", IdentityProbe.result("ixsafen"));
    }

    @Test
    public void verifiedActiveProfileGoesHome() {
        // The seeded profile is Active and verified through Ixsafen.
        ActivityNavigator.startIxsafenValidation(RuntimeEnvironment.getApplication(), FLAGS);
        // Nothing is set through IdentityProbe, so the seeded profile decides. The screen starts
        // home at once.
        openStarted();
        assertEquals(MainScreenActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void ariadNextSubmitsChosenMethod() {
        // An earlier check by e-mail needs doing again: the user resends the link by phone.
        IdentityProbe.setVerification("ariadnext", true, "NEED_RE_VERIFICATION", "demo@acmewallet.test");
        // The server holds the check as needing redoing, with the e-mail address as applicant.
        ActivityNavigator.startAriadNext(RuntimeEnvironment.getApplication(), FLAGS);
        Activity ariad = openStarted();
        TextView next = ariad.findViewById(R.id.btnNext);
        // The button offers to resend the link first. After the click it reads next, over the form
        // of methods.
        Screens.waitUntil("resend link", () -> next.getText().toString().equals(text(R.string.resend_link)));
        next.performClick();
        Screens.waitUntil("method form", () -> next.getText().toString().equals(text(R.string.next)));
        ariad.findViewById(R.id.rbPhoneNumber).performClick();
        next.performClick();

        Screens.waitUntil("in-progress status", () ->
                Screens.visibleTexts(ariad).contains(text(R.string.identity_confirmation_in_progress)));
        assertEquals("IN_PROGRESS", IdentityProbe.result("ariadnext"));
        // The applicant changed from the e-mail address to the phone number, which shows the
        // chosen method reached the server.
        assertEquals("+37060000001", IdentityProbe.applicant("ariadnext"));
    }

    @Test
    public void ondatoOpensUrlFromServerAndShowsTheCheckOnReturn() {
        IdentityProbe.setVerification("ondato", true, "OTHER", null);
        ActivityNavigator.startOndatoVerification(RuntimeEnvironment.getApplication(), FLAGS);
        // The screen is built through a controller rather than Screens.open, so the test can later
        // drive its lifecycle.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                OndatoVerificationActivity.class, Screens.nextStarted()).setup();
        Activity ondato = controller.get();
        TextView start = ondato.findViewById(R.id.btnStart);
        Screens.waitUntil("verify button", () -> start.getText().toString().equals(text(R.string.verify_identity)));
        start.performClick();

        Intent browser = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The message argument prints the URL if the check fails.
        assertTrue(browser.getDataString(), browser.getDataString().endsWith("/ondato/session/" + IdentityProbe.applicant("ondato")));
        // The status changes when the link is handed out, before the user comes back.
        assertEquals("IN_PROGRESS", IdentityProbe.result("ondato"));

        // Back from the browser tab, the screen reloads the profile and shows the check under review.
        controller.pause().stop().restart().start().resume();
        // The status is only shown after the lifecycle round trip above, so the wait starts here.
        Screens.waitUntil("in-progress status", () ->
                Screens.visibleTexts(ondato).contains(text(R.string.identity_confirmation_in_progress)));
    }
}
