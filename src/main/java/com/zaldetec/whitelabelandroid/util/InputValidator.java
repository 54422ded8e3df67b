/*
 * Checks text against regex or IBAN rules and shows the outcome as an error on a TextInputLayout.
 * Each ValidationRule runs its pattern with find(), except the IBAN rule, which hands the
 * space-stripped value to iban4j. Layout helpers read the EditText text ("" when there is none)
 * and evaluate one or more rules. They then pass the result to applyValidationResult, which
 * decides how hidden or disabled fields, empty fields and the error line are handled.
 */
package com.zaldetec.whitelabelandroid.util;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.data.pojo.Country;

import java.util.regex.Pattern;

import org.iban4j.IbanFormat;
import org.iban4j.IbanFormatException;
import org.iban4j.IbanUtil;
import org.iban4j.InvalidCheckDigitException;
import org.iban4j.UnsupportedCountryException;
import timber.log.Timber;

public class InputValidator {

    public enum ValidationRule {
        ANY("^.*$", Pattern.CASE_INSENSITIVE),
        EMAIL("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE),
        /**
         * Requires a digit, a letter (either case, given the flag) and no whitespace, with 5 to 50
         * characters. The symbol lookahead is optional, so "abc12" passes and "abcde" fails.
         */
        PASSWORD("^(?=.*[0-9])(?=.*[a-z])(?=.*[@#$%^&+=]?)(?=\\S+$).{5,50}$", Pattern.CASE_INSENSITIVE),
        MIN_2_MAX_50("^.{2,50}$", Pattern.CASE_INSENSITIVE),
        /**
         * There is no end anchor, so with find() this only checks that the first character is a
         * letter.
         */
        FIRST_AIPHA("^[a-zA-Z]", Pattern.CASE_INSENSITIVE),
        MIN_5_MAX_250("^.{5,250}$", Pattern.CASE_INSENSITIVE),
        US_ABA("^[0-9]{9}$", Pattern.CASE_INSENSITIVE),
        IBAN("^.{2,50}$", Pattern.CASE_INSENSITIVE, true),
        SWIFT("^[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?$", Pattern.CASE_INSENSITIVE);

        private final Pattern pattern;
        private final boolean isIban;

        ValidationRule(String regex, int flags) {
            pattern = Pattern.compile(regex, flags);
            isIban = false;
        }

        ValidationRule (String regex, int flags, boolean isIban) {
            pattern = Pattern.compile(regex, flags);
            this.isIban = isIban;
        }

        public boolean matches(String value) {
            // find() is used, so only the ^ and $ anchors tie a pattern to the whole value.
            return isIban ? isValidIban(value) : pattern.matcher(value).find();
        }
    }

    public static String removeSpaces(String input) {
        return input.replace(" ", "");
    }

    private static boolean isValidIban(String iban) {
        try {
            // Spaces are removed first; any of the three iban4j exceptions is logged through
            // Timber and yields false.
            IbanUtil.validate(removeSpaces(iban), IbanFormat.None);
        } catch (IbanFormatException | InvalidCheckDigitException | UnsupportedCountryException e) {
            Timber.e(e);
            return false;
        }

        return true;
    }

    public static boolean isValid(String value, ValidationRule validationRule) {
        return isValidOrEmpty(value, validationRule, false);
    }

    public static boolean isValidOrEmpty(String value, ValidationRule validationRule, boolean allowEmpty) {
        // Null and "" both return allowEmpty without consulting the rule.
        if (TextUtils.isEmpty(value)) return allowEmpty;
        return validationRule.matches(value);
    }

    @SafeVarargs
    public static boolean isLayoutValid(TextInputLayout textInputLayout, Pair<ValidationRule, String>... validationRulePairs) {
        // Rules are checked in order, and the first failure's message becomes the error. An empty
        // field is invalid but shows no error, and a hidden or disabled layout counts as valid.
        return validateLayoutWithRules(textInputLayout, false, false, true, validationRulePairs);
    }

    public static boolean isLayoutValidWithError(TextInputLayout textInputLayout, ValidationRule validationRule, String errorMessage) {
        return validateLayoutWithRule(textInputLayout, validationRule, errorMessage, false, false, true);
    }

    /**
     * Ignores visibility and empty input. On failure it enables and sets the error; on success it
     * leaves the error state as it was. A missing EditText counts as valid.
     */
    public static boolean isIbanLayoutValid(TextInputLayout textInputLayout, String errorMessage) {
        boolean isValid = true;
        if (textInputLayout.getEditText() != null) {
            try {
                IbanUtil.validate(removeSpaces(textInputLayout.getEditText().getText().toString()));
            } catch (IbanFormatException | InvalidCheckDigitException | UnsupportedCountryException e) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(errorMessage);
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * isValueVauge is what an empty field returns, and isVagueErrorEnabled decides whether its
     * error shows. visibilityAware lets hidden or disabled layouts pass.
     */
    public static boolean validateLayoutWithRule(TextInputLayout textInputLayout, ValidationRule validationRule, String message, boolean isValueVauge, boolean isVagueErrorEnabled, boolean visibilityAware) {

        String viewValue = (textInputLayout.getEditText() != null) ? textInputLayout.getEditText().getText().toString() : "";
        boolean isValid = validationRule.matches(viewValue);
        return applyValidationResult(textInputLayout, message, isValueVauge, isVagueErrorEnabled, visibilityAware, isValid);
    }

    public static boolean validateLayoutWithRules(TextInputLayout textInputLayout, boolean isValueVague, boolean isVagueErrorEnabled, boolean visibilityAware, Pair<ValidationRule, String>... validationRulePairs) {
        String value = (textInputLayout.getEditText() != null) ? textInputLayout.getEditText().getText().toString() : "";
        boolean isValid = true;
        String message = "";

        // Stops at the first failing rule and keeps its message; if every rule passes, the last
        // pair's message is kept. With no pairs the value counts as valid.
        for (Pair<ValidationRule, String> pair : validationRulePairs) {
            isValid = pair.first.matches(value);
            message = pair.second;
            if (!isValid) break;
        }
        return applyValidationResult(textInputLayout, message, isValueVague, isVagueErrorEnabled, visibilityAware, isValid);
    }

    public static boolean isCountryIbanValid(TextInputLayout textInputLayout, Country country, String errorMessage) {
        return validateCountryIban(textInputLayout, country, errorMessage, false, false, true);
    }

    public static boolean validateCountryIban(TextInputLayout textInputLayout, Country country, String errorMessage, boolean isVaguevalue, boolean isVagueErrorEnabled, boolean visibilityAware) {
        // A null country or an id below 1 returns false before the field is read, without setting
        // an error or checking visibility.
        if (country == null || country.getId() < 1) {
            return false;
        }

        boolean isValid = true;
        String iban = removeSpaces(textInputLayout.getEditText().getText().toString());

        // Values of 14 characters or fewer fail. Longer ones pass when the country code iban4j
        // reads from them equals the country's abbreviation, ignoring case. Check digits are not
        // verified here.
        if (!TextUtils.isEmpty(iban) && iban.length() > 14) {
            String selectedCountryIso = IbanUtil.getCountryCode(iban);
            isValid = country.getAbbreviation().equalsIgnoreCase(selectedCountryIso);
        } else {
            isValid = false;
        }

        return applyValidationResult(textInputLayout, errorMessage, isVaguevalue, isVagueErrorEnabled, visibilityAware, isValid);
    }

    public static boolean isCountrySelected(Country country) {
        return country != null && country.getId() > 0;
    }

    /**
     * Order matters here. With visibilityAware, an invisible, gone or disabled layout returns true
     * and is left untouched. An empty field returns isVagueValue and shows the error only if
     * isVagueErrorEnabled. Otherwise isValid is returned, and the error shows only when it is
     * false.
     */
    private static boolean applyValidationResult(TextInputLayout textInputLayout, String message, boolean isVagueValue, boolean isVagueErrorEnabled, boolean visibilityAware, boolean isValid) {

        int visibility = textInputLayout.getVisibility();

        boolean isVisible = visibility != View.INVISIBLE &&
                visibility != View.GONE &&
                textInputLayout.isEnabled();

        if (visibilityAware && !isVisible) return true;

        String value = (textInputLayout.getEditText() != null) ? textInputLayout.getEditText().getText().toString() : "";

        // The message is set before branching, so it is already in place whenever the error line
        // gets enabled, including the empty-field case.
        textInputLayout.setError(message);

        if (TextUtils.isEmpty(value)) {
            textInputLayout.setErrorEnabled(isVagueErrorEnabled);
            isValid = isVagueValue;
        } else {
            textInputLayout.setErrorEnabled(!isValid);

            if (!isValid) {
                textInputLayout.setError(message);
            }
        }

        return isValid;
    }
}
