package com.zaldetec.whitelabelandroid.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.account.AccountSourceActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.BeneficiarySourceActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create.NewBeneficiaryActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.card.CardSourceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The pickers a payment takes its source and destination from, and the saved beneficiaries. */
@RunWith(RobolectricTestRunner.class)
public class SourcesTest {

    private Activity signedIn;

    @Before
    public void signIn() {
        signedIn = PaymentScreens.signIn();
    }

    private static Activity openStarted(Class<? extends Activity> expected) {
        Intent intent = Screens.nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Screens.open(intent);
    }

    @Test
    public void savedBeneficiaryIsOfferedByThePicker() {
        ActivityNavigator.startBeneficiarySource(signedIn);
        Activity picker = openStarted(BeneficiarySourceActivity.class);
        Screens.waitUntil("empty list", () -> picker.findViewById(R.id.lBeneficiaryEmptyView).isShown());
        picker.findViewById(R.id.btnAddBeneficiary).performClick();
        Intent formIntent = Screens.nextStarted();
        Activity form = Screens.open(formIntent);
        PaymentScreens.fillBeneficiary(form, "Anna", "DE89370400440532013000");
        Screens.waitUntil("save enabled", () -> form.findViewById(R.id.btnSave).isEnabled());
        form.findViewById(R.id.btnSave).performClick();
        Screens.waitUntil("save beneficiary? dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitUntil("form finished", form::isFinishing);
        shadowOf(picker).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Screens.waitUntil("picker returns the new beneficiary", picker::isFinishing);

        ActivityNavigator.startBeneficiarySource(signedIn);
        Activity again = openStarted(BeneficiarySourceActivity.class);
        Screens.waitUntil("saved beneficiary offered", () ->
                PaymentScreens.find(again.getWindow().getDecorView(), "Anna Berger") != null
                        && PaymentScreens.find(again.getWindow().getDecorView(), "DE89370400440532013000") != null);
    }

    @Test
    public void invalidIbanShowsTheFieldError() {
        ActivityNavigator.startNewBeneficiary(signedIn);
        Activity form = openStarted(NewBeneficiaryActivity.class);
        PaymentScreens.fillBeneficiary(form, "Anna", "DE89370400440532013001");
        TextInputLayout iban = form.findViewById(R.id.tilIban);
        assertEquals(form.getString(R.string.iban_error), String.valueOf(iban.getError()));
    }

    @Test
    public void pickedAccountAndCardReturnToThePaymentScreen() {
        ActivityNavigator.startCardPaymentDefault(signedIn);
        FragmentActivity screen = (FragmentActivity) openStarted(com.zaldetec.whitelabelandroid.view.ui.payment.method.card.CardPaymentActivity.class);
        screen.findViewById(R.id.slPaymentFrom).performClick();
        PaymentScreens.pick(screen, AccountSourceActivity.class, "Savings EUR");
        screen.findViewById(R.id.slPaymentTo).performClick();
        PaymentScreens.pick(screen, CardSourceActivity.class, "Alex Demo");
        Screens.waitUntil("both shown", () ->
                PaymentScreens.find(screen.findViewById(R.id.slPaymentFrom), "Savings EUR") != null
                        && PaymentScreens.find(screen.findViewById(R.id.slPaymentTo), "Alex Demo") != null);
    }
}
