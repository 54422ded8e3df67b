/*
 * Validates a beneficiary form of twelve text layouts and two country spinners, and keeps a submit
 * view enabled only while the latest checks pass. After create, bindListeners registers this one
 * object as the focus listener and text watcher on all twelve layouts and as the selection
 * listener on both spinners. Every edit, focus change or country pick then reruns validate, which
 * sets the button itself. Text changes and spinner callbacks add a second rule: a spinner at
 * position zero or below turns the button off whatever validate returned. The only shared state is
 * the submit view's enabled flag, which isSubmitEnabled reads back.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Country;
import com.zaldetec.whitelabelandroid.util.IntCallback;
import com.zaldetec.whitelabelandroid.util.InputValidator;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.base.FocusChangeListener;
import com.zaldetec.whitelabelandroid.view.base.Validatable;
import com.zaldetec.whitelabelandroid.view.base.ViewTextWatcher;

public class BeneficiaryFormValidator implements FocusChangeListener
        , IntCallback
        , ViewTextWatcher.ViewCallback {

    /**
     * Its enabled flag is the single output of this class; validate, the callbacks and
     * disableSubmit all write it, and the last write wins.
     */
    private final View submitButton;

    private final TextInputLayout firstNameLayout;
    private final TextInputLayout lastNameLayout;
    private final TextInputLayout companyLayout;
    private final TextInputLayout addressLineLayout;
    private final TextInputLayout cityLayout;
    private final TextInputLayout postalCodeLayout;

    /**
     * Its selected item is cast to Country for the country-selected check, and onTextChanged
     * treats position zero or below as no choice.
     */
    private final Spinner countrySpinner;
    private final TextInputLayout bankNameLayout;
    private final TextInputLayout bankAddressLayout;

    /**
     * Its selected Country feeds the IBAN country check, and position zero or below disables
     * submit on text changes.
     */
    private final Spinner bankCountrySpinner;
    private final TextInputLayout accountNumberLayout;
    private final TextInputLayout ibanLayout;
    private final TextInputLayout abaLayout;
    private final TextInputLayout swiftBicLayout;

    /**
     * Resolved once in the constructor, so each validation pass reuses the same text rather than
     * reading resources on every keystroke.
     */
    private final String minMaxError;
    private final String firstAlphaError;

    /**
     * Passed to the IBAN, ABA and SWIFT checks respectively, together with their layouts.
     */
    private final String ibanError;
    private final String abaError;
    private final String swiftError;

    /**
     * Private, so create is the only way to build one; it only stores references and loads the
     * five messages, and wires no listeners yet.
     */
    private BeneficiaryFormValidator(Context context,
                                     View submitButton,

                                     TextInputLayout firstNameLayout,
                                     TextInputLayout lastNameLayout,
                                     TextInputLayout companyLayout,
                                     TextInputLayout addressLineLayout,
                                     TextInputLayout cityLayout,
                                     TextInputLayout postalCodeLayout,

                                     Spinner countrySpinner,
                                     TextInputLayout bankNameLayout,
                                     TextInputLayout bankAddressLayout,

                                     Spinner bankCountrySpinner,
                                     TextInputLayout accountNumberLayout,
                                     TextInputLayout ibanLayout,
                                     TextInputLayout abaLayout,
                                     TextInputLayout swiftBicLayout) {
        this.submitButton = submitButton;

        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.companyLayout = companyLayout;
        this.addressLineLayout = addressLineLayout;
        this.cityLayout = cityLayout;
        this.postalCodeLayout = postalCodeLayout;
        this.countrySpinner = countrySpinner;

        this.bankNameLayout = bankNameLayout;
        this.bankAddressLayout = bankAddressLayout;
        this.bankCountrySpinner = bankCountrySpinner;
        this.accountNumberLayout = accountNumberLayout;
        this.ibanLayout = ibanLayout;
        this.abaLayout = abaLayout;
        this.swiftBicLayout = swiftBicLayout;

        minMaxError = context.getString(R.string.min_2_max_50_error);
        firstAlphaError = context.getString(R.string.first_alpha);

        ibanError = context.getString(R.string.iban_error);
        abaError = context.getString(R.string.aba_error);
        swiftError = context.getString(R.string.swift_error);
    }

    /**
     * Forwards every argument unchanged to the constructor; the returned object reacts to nothing
     * until bindListeners is called on it.
     */
    public static BeneficiaryFormValidator create(Context context,
                                                  View submitButton,

                                                  TextInputLayout firstNameLayout,
                                                  TextInputLayout lastNameLayout,
                                                  TextInputLayout companyLayout,
                                                  TextInputLayout addressLineLayout,
                                                  TextInputLayout cityLayout,
                                                  TextInputLayout postalCodeLayout,

                                                  Spinner countrySpinner,
                                                  TextInputLayout bankNameLayout,
                                                  TextInputLayout bankAddressLayout,
                                                  Spinner bankCountrySpinner,
                                                  TextInputLayout accountNumberLayout,
                                                  TextInputLayout ibanLayout,
                                                  TextInputLayout abaLayout,
                                                  TextInputLayout swiftBicLayout) {
        return new BeneficiaryFormValidator(context, submitButton,
                firstNameLayout, lastNameLayout, companyLayout, addressLineLayout, cityLayout, postalCodeLayout,
                countrySpinner, bankNameLayout, bankAddressLayout,
                bankCountrySpinner, accountNumberLayout, ibanLayout, abaLayout, swiftBicLayout);
    }

    /**
     * Spinner.getSelectedItem returns null when nothing is selected, so the IBAN country check can
     * receive null; the cast requires the adapter to hold Country items.
     */
    private Country selectedBankCountry() {
        return (Country) bankCountrySpinner.getSelectedItem();
    }

    /**
     * Follows the same null and cast rules as the bank country lookup; the result goes to the
     * country-selected check.
     */
    private Country selectedCountry() {
        return (Country) countrySpinner.getSelectedItem();
    }

    /**
     * Reports the last value written to the button, which may come from validate, a spinner
     * override or disableSubmit, not from a fresh validation.
     */
    public boolean isSubmitEnabled() {
        return submitButton.isEnabled();
    }

    /**
     * Must run after create for any automatic validation to happen; it returns this typed as
     * Validatable so the caller can also trigger validate directly.
     */
    public Validatable bindListeners() {
        ViewUtils.setLayoutFocusChangeListener(firstNameLayout, this);
        ViewUtils.setLayoutFocusChangeListener(lastNameLayout, this);
        ViewUtils.setLayoutFocusChangeListener(companyLayout, this);
        ViewUtils.setLayoutFocusChangeListener(addressLineLayout, this);
        ViewUtils.setLayoutFocusChangeListener(cityLayout, this);
        ViewUtils.setLayoutFocusChangeListener(postalCodeLayout, this);

        ViewUtils.setLayoutFocusChangeListener(bankNameLayout, this);
        ViewUtils.setLayoutFocusChangeListener(bankAddressLayout, this);
        ViewUtils.setLayoutFocusChangeListener(accountNumberLayout, this);
        ViewUtils.setLayoutFocusChangeListener(ibanLayout, this);
        ViewUtils.setLayoutFocusChangeListener(abaLayout, this);
        ViewUtils.setLayoutFocusChangeListener(swiftBicLayout, this);

        ViewUtils.addLayoutTextWatcher(firstNameLayout, this);
        ViewUtils.addLayoutTextWatcher(lastNameLayout, this);
        ViewUtils.addLayoutTextWatcher(companyLayout, this);
        ViewUtils.addLayoutTextWatcher(addressLineLayout, this);
        ViewUtils.addLayoutTextWatcher(cityLayout, this);
        ViewUtils.addLayoutTextWatcher(postalCodeLayout, this);

        ViewUtils.addLayoutTextWatcher(bankNameLayout, this);
        ViewUtils.addLayoutTextWatcher(bankAddressLayout, this);
        ViewUtils.addLayoutTextWatcher(accountNumberLayout, this);
        ViewUtils.addLayoutTextWatcher(ibanLayout, this);
        ViewUtils.addLayoutTextWatcher(abaLayout, this);
        ViewUtils.addLayoutTextWatcher(swiftBicLayout, this);

        ViewUtils.addSpinnerSelectionListener(countrySpinner, this);
        ViewUtils.addSpinnerSelectionListener(bankCountrySpinner, this);
        return this;
    }

    /**
     * Both arguments are ignored: gaining or losing focus on any of the twelve layouts reruns the
     * full form check.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        submitButton.setEnabled(validate());
    }

    /**
     * Checks every field on each call and writes the result to the submit button before returning
     * it. The checks are joined with the non-short-circuit &, so all of them run even after one
     * fails; with && a bad first name would skip every later layout. The city is held to two rules
     * at once, length and first letter, through the two pairs built below.
     */
    @Override
    public boolean validate() {
        Pair<InputValidator.ValidationRule, String>
                minMaxPair = new Pair<>(InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError),
                firstAlphaPair = new Pair<>(InputValidator.ValidationRule.FIRST_AIPHA, firstAlphaError);

        // The two branches differ in one check only: when the IBAN text is non-empty,
        // isIbanLayoutValid joins the first part; when it is empty, that check is skipped. The
        // SWIFT check forms the second part in both branches.
        boolean validatePart_1;
        boolean validatePart_2;

        //the IBAN format is checked only when an IBAN is entered
        if (!ibanLayout.getEditText().getText().toString().equals("")) {

            //validate most fields
            validatePart_1 = InputValidator.isLayoutValidWithError(firstNameLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isLayoutValidWithError(lastNameLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isLayoutValidWithError(companyLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isLayoutValidWithError(addressLineLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isLayoutValid(cityLayout, minMaxPair, firstAlphaPair) &
                    InputValidator.isLayoutValidWithError(postalCodeLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isLayoutValidWithError(bankNameLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isLayoutValidWithError(bankAddressLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isLayoutValidWithError(accountNumberLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isCountryIbanValid(ibanLayout, selectedBankCountry(), ibanError) &
                    InputValidator.isCountrySelected(selectedCountry()) &
                    InputValidator.isIbanLayoutValid(ibanLayout, ibanError) &
                    InputValidator.isLayoutValidWithError(abaLayout, InputValidator.ValidationRule.US_ABA, abaError);


            //validate last field
            validatePart_2 = InputValidator.isLayoutValidWithError(swiftBicLayout, InputValidator.ValidationRule.SWIFT, swiftError);
        } else {
            //validate most fields
            validatePart_1 = InputValidator.isLayoutValidWithError(firstNameLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isLayoutValidWithError(lastNameLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isLayoutValidWithError(companyLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isLayoutValidWithError(addressLineLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isLayoutValid(cityLayout, minMaxPair, firstAlphaPair) &
                    InputValidator.isLayoutValidWithError(postalCodeLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isLayoutValidWithError(bankNameLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isLayoutValidWithError(bankAddressLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isLayoutValidWithError(accountNumberLayout, InputValidator.ValidationRule.MIN_2_MAX_50, minMaxError) &
                    InputValidator.isCountryIbanValid(ibanLayout, selectedBankCountry(), ibanError) &
                    InputValidator.isCountrySelected(selectedCountry()) &
                    InputValidator.isLayoutValidWithError(abaLayout, InputValidator.ValidationRule.US_ABA, abaError);

            //validate last field
            validatePart_2 = InputValidator.isLayoutValidWithError(swiftBicLayout, InputValidator.ValidationRule.SWIFT, swiftError);
        }


        // True only when every check in part one and the SWIFT check passed; for example, a form
        // that is valid apart from its ABA gives part one false and so false overall.
        boolean validate = validatePart_1
                & validatePart_2;


        // Because validate writes the button itself, direct callers and the listener callbacks
        // both leave the button in step with the result.
        submitButton.setEnabled(validate);
        return validate;
    }

    /**
     * A selection result of zero or less is the placeholder entry, so picking it turns the button
     * off.
     */
    @Override
    public void onResult(int i) {
        // For example, a result of 3 runs every field check and lets validate decide, while 0
        // disables the button without running any field check.
        if (i > 0) {
            submitButton.setEnabled(validate());
        } else {
            submitButton.setEnabled(false);
        }
    }

    /**
     * Clears the error on the edited layout before revalidating, which requires the callback to
     * pass the TextInputLayout itself; the cast throws ClassCastException for any other view.
     */
    @Override
    public void onTextChanged(View view) {
        ((TextInputLayout) view).setErrorEnabled(false);
        submitButton.setEnabled(validate());

        // Runs after validate so it overrides a passing result: with every field valid but either
        // spinner at position zero, or at -1 when nothing is selected, the button ends up off.
        if (bankCountrySpinner.getSelectedItemPosition() <= 0
                || countrySpinner.getSelectedItemPosition() <= 0) {
            submitButton.setEnabled(false);
        }
    }

    /**
     * Forces the button off until the next focus, text or selection callback reruns validate and
     * may turn it back on.
     */
    public void disableSubmit() {
        submitButton.setEnabled(false);
    }
}
