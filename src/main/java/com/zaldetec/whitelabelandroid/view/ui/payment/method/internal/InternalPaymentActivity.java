/*
 * Runs the screen for sending money from the user's own account to another account entered by its
 * account number. The presenter loads a source account on attach and hands it to
 * onSourceAccountSelected, which stores it and starts a recipient lookup. The lookup's outcome
 * arrives in onRecipientFound or showRecipientError, and both then recompute whether the send
 * button may be enabled. The fields selectedAccount, recipientAccount and recipientAccountNumber
 * are shared by these callbacks, and buildTransaction reads them together with the amount and
 * description. Sending goes through validateAndSubmit to the presenter's submitTransfer.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.internal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.RecipientAccount;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.InternalTransaction;
import com.zaldetec.whitelabelandroid.payment.transfer.BasePaymentActivity;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.InputValidator;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.scope.ServiceScope;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.view.widget.payment.PaymentAmountView;
import com.zaldetec.whitelabelandroid.view.widget.payment.SelectableSourceLayout;

import java.math.BigDecimal;

/***********************************************************************************************************
 * Activity for transferring money to another client account by entering its account number
 ***********************************************************************************************************/
@ServiceScope
@FragmentScope
@ScopeVersion(R.layout.activity_internal_payment)
@PresenterBinding(InternalPaymentPresenter.class)
public class InternalPaymentActivity extends BasePaymentActivity<InternalPaymentPresenter>
        implements InternalPaymentPresenter.InternalPaymentView {

    @BindView(R.id.slPaymentFrom)
    SelectableSourceLayout mSlPaymentFrom;
    @BindView(R.id.tilPaymentTo)
    TextInputLayout mTilPaymentTo;
    @BindView(R.id.tilDescription)
    TextInputLayout mTilDescription;
    @BindView(R.id.paymentView)
    PaymentAmountView mPaymentView;
    @BindView(R.id.btnSendPayment)
    Button mBtnSendPayment;

    /**
     * Source account for the transfer; it stays null while no account, or an account with a zero
     * balance, has been chosen.
     */
    private CustomerAccount selectedAccount;
    /**
     * Recipient returned by the last successful lookup, reset to null by showRecipientError.
     */
    private RecipientAccount recipientAccount;
    /**
     * Account number that the last successful lookup confirmed, copied from pendingRecipientInput
     * when the result arrives.
     */
    private String recipientAccountNumber;
    /**
     * Input captured when a lookup starts, so the confirmed number matches the text that was
     * actually looked up even if the field changes before the response.
     */
    private String pendingRecipientInput;
    /**
     * True when the chosen account's balance compares equal to zero; it keeps the send button
     * disabled.
     */
    private boolean zeroBalance;

    /*******************************************************************************************************************************************
     * Validate the reason and, if it is valid, submit the transfer
     *******************************************************************************************************************************************/
    private void validateAndSubmit() {
        // Passing true lets the validator show the reason error on the description field.
        boolean valid = validateDescription(true);
        if (valid) {
            getPresenter().submitTransfer();
            // The amount error is hidden once the transfer has been handed to the presenter.
            mPaymentView.setErrorEnabled(false);
        }
        // An invalid description leaves the button disabled until updateSendButtonState enables it
        // again.
        mBtnSendPayment.setEnabled(valid);
    }

    /****************************************************************************
     * Determine if the request button should be enabled or not
     * Enable only when all the input fields are filled and with no errors
     ****************************************************************************/
    private void updateSendButtonState() {

        // Every condition must hold: a non-empty description, a source account, a looked-up
        // recipient, no recipient error, a non-zero balance and a positive balance check.
        boolean enable = !TextUtils.isEmpty(mTilDescription.getEditText().getText().toString()) &&
                selectedAccount != null &&
                recipientAccount != null &&
                !mTilPaymentTo.isErrorEnabled() &&
                !zeroBalance &&
                hasPositiveBalance();

        mBtnSendPayment.setEnabled(enable);
    }

    /*****************************
     * Validate the payment To by calling lookupRecipient()
     *****************************/
    private void validateRecipient() {
        String input = getRecipientInput();
        // An empty field clears both the error and the stored recipient instead of sending a
        // lookup.
        if (TextUtils.isEmpty(input)) {
            mTilPaymentTo.setError(null);
            showRecipientError(null);
        } else if (selectedAccount != null) {
            // The presenter reads the field itself, so the same text is kept here for
            // onRecipientFound.
            pendingRecipientInput = input;
            getPresenter().lookupRecipient();
        } else {
            // A lookup needs the source account's id, so without one the field only shows an
            // error.
            mTilPaymentTo.setError(getString(R.string.recipient_account_validation_error));
        }
    }

    /**
     * Checks the description against the MIN_5_MAX_250 rule and shows the reason error when it
     * fails.
     */
    private boolean validateDescription(boolean notify) {
        return InputValidator.validateLayoutWithRule(mTilDescription,
                InputValidator.ValidationRule.MIN_5_MAX_250,
                getString(R.string.reason_error),
                false, notify, false);
    }

    @Override
    public String getPaymentReference() {
        return recipientAccountNumber;
    }

    @Override
    public String getRecipientInput() {
        return mTilPaymentTo.getEditText().getText().toString();
    }

    @Override
    public CustomerAccount getSelectedAccount() {
        return selectedAccount;
    }

    /**
     * True once a source account is held; the presenter checks this to skip loading the master
     * account.
     */
    @Override
    public boolean isPaymentPending() {
        return selectedAccount != null;
    }

    @Override
    public void showRecipientError(String message) {
        // Reset stored data
        recipientAccount = null;
        // Reset UI
        EditText et = mTilPaymentTo.getEditText();
        mTilPaymentTo.setError(message);
        // A null or empty message turns the error off, which updateSendButtonState reads through
        // isErrorEnabled.
        mTilPaymentTo.setErrorEnabled(!TextUtils.isEmpty(message));
        // Restores the plain recipient icon by dropping the end drawable that marks a validated
        // account.
        et.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_to_sp_member_dark_24dp, 0, 0, 0);
        // Disable send button
        updateSendButtonState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.to_app_account);

        // Opens the account filter screen to choose a different source account.
        ViewUtils.setDebouncedClickListener(mSlPaymentFrom, () ->
                ActivityNavigator.startAccountSourceFilter(this, 101, true));
        ViewUtils.setLayoutFocusChangeListener(mTilPaymentTo, (v, hasFocus) -> {
            // Leaving the recipient field starts a lookup right away instead of waiting for the
            // delayed check.
            if (!hasFocus) {
                validateRecipient();
            }
        });
        // Validate the recipient input
        ViewUtils.addLayoutTextChangedAction(mTilPaymentTo, () -> {
            // Any edit hides the previous error; the delayed check registered below validates the
            // new text about one second later.
            mTilPaymentTo.setErrorEnabled(false);
            // Clearing the field drops the stored recipient at once, so the button is disabled
            // without waiting for the delayed check.
            if (TextUtils.isEmpty(mTilPaymentTo.getEditText().getText().toString())) {
                showRecipientError(null);
                updateSendButtonState();
            }
        });
        // Keep going with the recipient changes and validate it after 1 sec
        ViewUtils.addLayoutTextChangedActionDelayed(mTilPaymentTo, this::validateRecipient, 1000L);
        // Update the send button state
        ViewUtils.addAmountChangedAction(mPaymentView, this::updateSendButtonState);
        // Validate the description
        ViewUtils.addLayoutTextChangedAction(mTilDescription, () -> mTilDescription.setErrorEnabled(false));
        ViewUtils.addLayoutTextChangedAction(mTilDescription, this::updateSendButtonState);
        ViewUtils.setLayoutFocusChangeListener(mTilDescription, (v, hasFocus) -> {
            // Leaving the description field recomputes the button state.
            if (!hasFocus) {
                updateSendButtonState();
            }
        });
        // Validate the amount input
        mPaymentView.addAmountWatcher(this::onAmountTextChanged);
        mPaymentView.setOnAmountFocusChangeListener((v, hasFocus) -> {
            // While the amount field has focus, the limit check waits until focus is lost;
            // onAmountTextChanged covers changes made while it is unfocused.
            if (!hasFocus) {
                checkBalanceLimit();
            }
        });
        // Send the request
        ViewUtils.setDebouncedClickListener(mBtnSendPayment, () -> {
            // Submits only when the typed number still equals, ignoring case, the number confirmed
            // by the last lookup; otherwise it looks the number up again first.
            if (recipientAccountNumber.equalsIgnoreCase(getRecipientInput())) {
                validateAndSubmit();
            } else {
                validateRecipient();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing focus on resume keeps the keyboard closed and prevents a focus-loss check from
        // firing while the user starts editing.
        mPaymentView.clearFocus();
        mTilPaymentTo.clearFocus();
    }

    @Override
    public void clearValidationState() {
        mPaymentView.clearFocus();
    }

    @Override
    public void onValidationCancelled() {
        // Calling this starts a new submission through validateAndSubmit.
        validateAndSubmit();
    }

    @Override
    public void onValidationRetry() {
        // This callback closes the screen.
        finish();
    }

    @Override
    public String getAnalyticsLabel() {
        return "To Inner Client Account";
    }

    @Override
    public InternalTransaction buildTransaction() {
        // Built from the current field values each time it is called; the presenter calls it both
        // when submitting and when confirming the transfer.
        return new InternalTransaction()
                .setAccount(selectedAccount)
                .setRecipient(recipientAccount)
                .setAmount(mPaymentView.getAmount())
                .setReason(mTilDescription.getEditText().getText().toString())
                .setRecipientAccountNumber(recipientAccountNumber);
    }

    @Override
    public CustomerAccount getSourceAccount() {
        return selectedAccount;
    }

    @Override
    public Balance getSourceBalance() {
        return mPaymentView.getAmount();
    }

    public void onAmountTextChanged(Editable s) {
        // Changes made while the field is unfocused, such as setting it from code, are checked
        // against the limit immediately.
        if (!mPaymentView.isFocused()) {
            checkBalanceLimit();
        }
    }

    @Override
    public void onAccountSelected(CustomerAccount account) {
        // A null account or balance is ignored, and the previous selection stays as it was.
        if (account == null || account.getBalance() == null) {
            return;
        }
        // compareTo ignores scale, so a balance of 0.00 counts as zero, whereas
        // BigDecimal.equals(BigDecimal.ZERO) would return false for it.
        zeroBalance = 0 == account.getBalance().getAmount().compareTo(BigDecimal.ZERO);

        // With a zero balance the selector goes back to its prompt and the account is dropped, so
        // the send button stays disabled and no lookup runs.
        if (zeroBalance) {
            mSlPaymentFrom.setTypeIcon(R.drawable.ic_account_dark_24dp);
            mSlPaymentFrom.setMajorTitle(getString(R.string.select_your_account));
            mSlPaymentFrom.setMinorTitleRes(-1);
            mSlPaymentFrom.showFilledData();
            selectedAccount = null;
            updateSendButtonState();
        } else {
            selectedAccount = account;
            mSlPaymentFrom.setTypeIcon(R.drawable.ic_account_dark_24dp);
            mSlPaymentFrom.setMajorTitle(account.getName());
            mSlPaymentFrom.setMinorBalance(account.getBalance());
            mSlPaymentFrom.setErrorRes(zeroBalance ? R.string.insufficent_funds : -1);
            mSlPaymentFrom.showFilledData();
            updateSendButtonState();
            // The recipient is checked again because the lookup depends on the source account's
            // id.
            validateRecipient();
            super.onAccountSelected(account);
        }
    }

    @Override
    public void retryWithBalance(Balance balance) {
        mPaymentView.setBalance(balance);
        mPaymentView.clearFocus();
    }

    @Override
    public void onRecipientFound(RecipientAccount recipient) {
        // The lookup result and the input it was made for are stored together, and from then on
        // they are what the send button compares against.
        recipientAccount = recipient;
        EditText et = mTilPaymentTo.getEditText();
        recipientAccountNumber = pendingRecipientInput;

        if (selectedAccount != null) {
            // The amount view gets two currencies, the source account's first and the recipient's
            // second.
            mPaymentView.setCurrencyArray(new String[]{selectedAccount.getBalance().getCurrencyCode(), recipient.getCurrency().getName()});
        }
        et.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_to_sp_member_dark_24dp, 0, R.drawable.ic_account_validated, 0);
        mTilPaymentTo.setErrorEnabled(false);
        updateSendButtonState();
        // The limit is checked again now that the recipient and currencies are known.
        checkBalanceLimit();
    }

    @Override
    public void onSourceAccountSelected(CustomerAccount customerAccount) {
        // Receives the account the presenter loads on attach and treats it like an account the
        // user selected.
        onAccountSelected(customerAccount);
    }
}
