package com.zaldetec.whitelabelandroid.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.view.dialog.payment.validation.PaymentValidationBottomDialog;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.BeneficiarySourceActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import bank.BankProbe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the payment tests share: signing in through the login screen, pickers, the code dialog. */
final class PaymentScreens {

    private PaymentScreens() {
    }

    /** Signs the seeded customer in on the login screen, as a fresh install does; returns that screen. */
    static Activity signIn() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.tilUsername), "demo@acmewallet.test");
        type(login.findViewById(R.id.tilPassword), "Demo-Pass-1");
        login.findViewById(R.id.bLogin).performClick();
        // Takes away the screen started after login, so the payment flow's own intents come next.
        Screens.nextStarted();
        return login;
    }

    static void type(View field, String text) {
        // Takes a TextInputLayout or an EditText; any other view fails the cast.
        EditText edit = field instanceof TextInputLayout ? ((TextInputLayout) field).getEditText() : (EditText) field;
        edit.setText(text);
        // The condition is already true, so this only gives waitUntil one pass before returning.
        Screens.waitUntil("text typed", () -> true);
    }

    /** Clicks the clickable view that shows the text, once it is shown. */
    static void clickText(Activity activity, String text) {
        Screens.waitUntil("\"" + text + "\" shown", () -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        Screens.waitUntil("click handled", () -> true);
    }

    static TextView find(View view, String text) {
        // isShown checks the ancestors too, so hidden subtrees are skipped whole. The first exact
        // full-text match, depth first, wins.
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Opens the picker the host just started, clicks the row showing the text and hands the
     * picker's result back to the host.
     */
    static void pick(Activity host, Class<? extends Activity> picker, String row) {
        // The picker must be the very next started intent, or the assertion fails.
        Intent started = Screens.nextStarted();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        Activity screen = Screens.open(started);
        clickText(screen, row);
        Screens.waitUntil("picker finished", screen::isFinishing);
        // Robolectric does not return results on its own. receiveResult hands the picker's result
        // code and data to the host's onActivityResult for the intent it started.
        shadowOf(host).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Screens.waitUntil("result handled", () -> true);
    }

    /** Authorizes the payment with the code the bank gave for it, in the validation dialog (2FA off). */
    static PaymentValidationBottomDialog authorizeByCode(FragmentActivity host) {
        Screens.waitUntil("validation dialog", () -> dialog(host) != null);
        return authorize(host, BankProbe.lastTransferCode());
    }

    /** Types the code into the validation dialog and confirms it. */
    static PaymentValidationBottomDialog authorize(FragmentActivity host, String code) {
        // The fragment can be found before its view exists, so both are waited for.
        Screens.waitUntil("validation dialog", () -> dialog(host) != null && dialog(host).getView() != null);
        PaymentValidationBottomDialog dialog = dialog(host);
        View etCode = dialog.getView().findViewById(R.id.etConfirmationCode);
        Screens.waitUntil("code entry", etCode::isShown);
        ((EditText) etCode).setText(code);
        View confirm = dialog.getView().findViewById(R.id.btnConfirm);
        // The confirm button turns on only after a code is typed.
        Screens.waitUntil("confirm enabled", confirm::isEnabled);
        confirm.performClick();
        return dialog;
    }

    /** True while the latest dialog shows the text (the app's messages are dialogs). */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is searched; one still showing beneath it is not.
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /**
     * Fills the new-beneficiary form for a person in Germany paid by IBAN and waits until the bank
     * look-up has filled in the bank; the save button is then on.
     */
    static void fillBeneficiary(Activity form, String firstName, String iban) {
        // selectCountry picks nothing if the name is not in the list yet, so this waits for the
        // countries to load first.
        Screens.waitUntil("countries loaded", () -> ((Spinner) form.findViewById(R.id.sCounty)).getCount() > 2);
        type(form.findViewById(R.id.tilFirstName), firstName);
        type(form.findViewById(R.id.tilLastName), "Berger");
        type(form.findViewById(R.id.tilAddressLine), "Hauptstrasse 5");
        type(form.findViewById(R.id.tilCity), "Berlin");
        type(form.findViewById(R.id.tilPostalCode), "10115");
        selectCountry(form, R.id.sCounty, "Germany");
        selectCountry(form, R.id.sBankCounty, "Germany");
        type(form.findViewById(R.id.tilIban), iban);
    }

    /**
     * The bank payment's "To" field with no beneficiary chosen: the saved-beneficiary picker, Add,
     * the form for Anna Berger saved or skipped; the picker hands her back to the payment.
     */
    static void addBeneficiary(FragmentActivity payment, boolean save) {
        payment.findViewById(R.id.slPaymentTo).performClick();
        Intent pickerIntent = Screens.nextStarted();
        assertEquals(BeneficiarySourceActivity.class.getName(), pickerIntent.getComponent().getClassName());
        Activity picker = Screens.open(pickerIntent);
        // Assumes no saved beneficiaries. With any saved, the empty view never shows and this wait
        // does not end.
        Screens.waitUntil("empty list", () -> picker.findViewById(R.id.lBeneficiaryEmptyView).isShown());
        picker.findViewById(R.id.btnAddBeneficiary).performClick();
        Intent formIntent = Screens.nextStarted();
        Activity form = Screens.open(formIntent);
        fillBeneficiary(form, "Anna", "DE89370400440532013000");
        Screens.waitUntil("save enabled", () -> form.findViewById(R.id.btnSave).isEnabled());
        form.findViewById(R.id.btnSave).performClick();
        Screens.waitUntil("save beneficiary? dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(save ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.waitUntil("form finished", form::isFinishing);
        // Results are relayed in order: form to picker, then picker to payment. The picker
        // finishes only after it has the form's result.
        shadowOf(picker).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Screens.waitUntil("picker finished", picker::isFinishing);
        shadowOf(payment).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.waitUntil("beneficiary shown", () -> find(payment.findViewById(R.id.slPaymentTo), "Anna Berger") != null);
    }

    static void selectCountry(Activity form, int spinnerId, String name) {
        Spinner spinner = form.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // There is no break, so when several entries match, the last one is selected. With no
            // match, the selection stays as it was.
            if (name.equals(spinner.getItemAtPosition(i).toString())) spinner.setSelection(i);
        }
        Screens.waitUntil(name + " chosen", () -> true);
    }

    static PaymentValidationBottomDialog dialog(FragmentActivity host) {
        // Returns the first validation dialog among the fragments, or null if none is added.
        return (PaymentValidationBottomDialog) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaymentValidationBottomDialog).findFirst().orElse(null);
    }
}
