/*
 * Robolectric tests of how a payment screen gets its source and destination. Each test signs in,
 * starts a screen through ActivityNavigator and follows the started intent with openStarted. It
 * then drives the views and waits until the result shows in them. Pickers open from a click on the
 * slPaymentFrom or slPaymentTo field, and PaymentScreens.pick chooses an entry by its visible
 * text. The beneficiary tests also run the new-beneficiary form, including its country spinner
 * across a screen turn.
 */
package com.zaldetec.whitelabelandroid.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.external.ExternalPaymentActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.account.AccountSourceActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.BeneficiarySourceActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create.NewBeneficiaryActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.card.CardSourceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pickers a payment takes its source and destination from, and the saved beneficiaries. */
@RunWith(RobolectricTestRunner.class)
public class SourcesTest {

    /**
     * Signed-in activity that each test starts its flow from.
     */
    private Activity signedIn;

    @Before
    public void signIn() {
        signedIn = PaymentScreens.signIn();
    }

    /**
     * Takes the intent that Screens reports as started next, fails unless it targets the expected
     * class, and opens it, so a test stops at the first unexpected screen.
     */
    private static Activity openStarted(Class<? extends Activity> expected) {
        Intent intent = Screens.nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Screens.open(intent);
    }

    /** Bank payment, "To": a beneficiary saved there is picked on the next bank payment, and "To" then edits her. */
    @Test
    public void savedBeneficiaryIsPickedFromTheBankPayment() {
        ActivityNavigator.startExternalPaymentDefault(signedIn);
        // This first payment only saves the beneficiary; she is picked on the second one below.
        PaymentScreens.addBeneficiary((FragmentActivity) openStarted(ExternalPaymentActivity.class), true);

        ActivityNavigator.startExternalPaymentDefault(signedIn);
        FragmentActivity payment = (FragmentActivity) openStarted(ExternalPaymentActivity.class);
        payment.findViewById(R.id.slPaymentTo).performClick();
        PaymentScreens.pick(payment, BeneficiarySourceActivity.class, "Anna Berger");
        // The pick is done once her IBAN shows inside the To field.
        Screens.waitUntil("her IBAN under \"To\"", () -> PaymentScreens.find(payment.findViewById(R.id.slPaymentTo), "DE89370400440532013000") != null);
        payment.findViewById(R.id.slPaymentTo).performClick();
        Activity form = openStarted(NewBeneficiaryActivity.class);
        // More than two spinner entries is taken as the countries having loaded; the form is
        // checked only after that.
        Screens.waitUntil("countries loaded", () -> ((Spinner) form.findViewById(R.id.sCounty)).getCount() > 2);
        assertTrue(Screens.visibleTexts(form).contains(form.getString(R.string.edit_beneficiary)));
    }

    @Test
    public void invalidIbanShowsTheFieldError() {
        ActivityNavigator.startNewBeneficiary(signedIn);
        Activity form = openStarted(NewBeneficiaryActivity.class);
        // This IBAN differs only in its last digit from the one saved in the first test, and the
        // form marks it invalid.
        PaymentScreens.fillBeneficiary(form, "Anna", "DE89370400440532013001");
        TextInputLayout iban = form.findViewById(R.id.tilIban);
        // String.valueOf turns a null error into the text "null", so a missing error fails the
        // comparison instead of throwing.
        assertEquals(form.getString(R.string.iban_error), String.valueOf(iban.getError()));
    }

    /** New beneficiary, country: a picker open while the screen turns is closed, as it has lost its list. */
    @Test
    public void countryPickerOpenWhileTheScreenTurnsIsClosed() {
        ActivityNavigator.startNewBeneficiary(signedIn);
        // Built with a Robolectric controller from the started intent, not opened through Screens,
        // so the test can recreate the activity.
        ActivityController<NewBeneficiaryActivity> form = Robolectric.buildActivity(NewBeneficiaryActivity.class, Screens.nextStarted()).setup();
        Screens.waitUntil("countries loaded", () -> ((Spinner) form.get().findViewById(R.id.sCounty)).getCount() > 2);
        // A touch-up on the spinner; the wait that follows checks that a picker under the tag TAG
        // came up.
        form.get().findViewById(R.id.sCounty).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Screens.waitUntil("picker shown", () -> form.get().getFragmentManager().findFragmentByTag("TAG") != null);
        // The restored picker gets saved state, so SearchableListDialog dismisses itself in
        // onCreate.
        form.recreate();
        // Runs the pending main-thread work so the dismissal is done before the fragment manager
        // is asked again.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the restored picker, which has lost its countries, is closed", form.get().getFragmentManager().findFragmentByTag("TAG"));
    }

    @Test
    public void pickedAccountAndCardReturnToThePaymentScreen() {
        ActivityNavigator.startCardPaymentDefault(signedIn);
        FragmentActivity screen = (FragmentActivity) openStarted(com.zaldetec.whitelabelandroid.view.ui.payment.method.card.CardPaymentActivity.class);
        screen.findViewById(R.id.slPaymentFrom).performClick();
        PaymentScreens.pick(screen, AccountSourceActivity.class, "Savings EUR");
        screen.findViewById(R.id.slPaymentTo).performClick();
        PaymentScreens.pick(screen, CardSourceActivity.class, "Alex Demo");
        // Both must show at once, so picking To must not clear the From choice.
        Screens.waitUntil("both shown", () ->
                PaymentScreens.find(screen.findViewById(R.id.slPaymentFrom), "Savings EUR") != null
                        && PaymentScreens.find(screen.findViewById(R.id.slPaymentTo), "Alex Demo") != null);
    }
}
