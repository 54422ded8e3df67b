/*
 * Screen for an external bank payment, where the user picks a source account and a beneficiary,
 * types an amount and a description, and sends. The selection callbacks store sourceAccount and
 * beneficiary and refresh the selector rows. Every change to the description, the amount or a
 * selection re-runs updateSendEnabled, which decides whether the send button is on. Sending
 * validates the description and asks the presenter to create the transfer; the presenter reads the
 * form back through buildTransaction and calls openConfirmation with the result. The validation
 * callbacks either run the send path again or close the screen.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.external;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Switch;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.ExternalTransaction;
import com.zaldetec.whitelabelandroid.payment.transfer.BasePaymentActivity;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.BeneficiaryNames;
import com.zaldetec.whitelabelandroid.util.InputValidator;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.scope.ServiceScope;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.view.widget.payment.PaymentAmountView;
import com.zaldetec.whitelabelandroid.view.widget.payment.SelectableSourceLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@FragmentScope
@ServiceScope
@ScopeVersion(R.layout.activity_external_payment)
@PresenterBinding(ExternalPaymentPresenter.class)
public final class ExternalPaymentActivity extends BasePaymentActivity<ExternalPaymentPresenter>
        implements ExternalPaymentPresenter.ExternalPaymentView {

    @BindView(R.id.slPaymentFrom) SelectableSourceLayout mSlPaymentFrom;
    @BindView(R.id.slPaymentTo) SelectableSourceLayout mSlPaymentTo;
    @BindView(R.id.tilDescription) TextInputLayout mTilDescription;
    @BindView(R.id.btnSendPayment) Button mBtnSendPayment;
    @BindView(R.id.paymentView) PaymentAmountView mPaymentView;
    @BindView(R.id.sExpressPayment) Switch mSExpressPayment;

    /**
     * Stays null until an account with a nonzero balance is selected. isPaymentPending reports it,
     * so the presenter skips loading the master account once one is set.
     */
    private CustomerAccount sourceAccount = null;
    private Beneficiary beneficiary = null;
    /**
     * True when the last account offered had a zero balance. Such an account is not kept, and the
     * send button stays off.
     */
    private boolean balanceEmpty;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.bank_payment);

        // Opens the account picker with request code 101.
        ViewUtils.setDebouncedClickListener(mSlPaymentFrom,
                () -> ActivityNavigator.startAccountSourceFilter(this, 101, true));

        // Saved beneficiaries are picked while none is chosen; a chosen one opens its edit form.
        ViewUtils.setDebouncedClickListener(mSlPaymentTo, () -> {
            if (beneficiary == null) ActivityNavigator.startBeneficiarySource(this);
            else ActivityNavigator.startNewBeneficiaryEdit(this, beneficiary);
        });

        ViewUtils.setDebouncedClickListener(mBtnSendPayment, this::sendPayment);

        // Listener chain. It does not display errors on change, but only check if we should enable the send button or not
        ViewUtils.addAmountChangedAction(mPaymentView, this::updateSendEnabled);
        // Both actions run on every description edit: first a shown validation error is hidden,
        // then the send button state is worked out again.
        ViewUtils.addLayoutTextChangedAction(mTilDescription, () -> mTilDescription.setErrorEnabled(false));
        ViewUtils.addLayoutTextChangedAction(mTilDescription, this::updateSendEnabled);

        // Re-check the send button state when the description loses focus
        ViewUtils.setLayoutFocusChangeListener(mTilDescription, (view, hasFocus) -> {if(!hasFocus) updateSendEnabled();});

        // Check the balance limit when the amount changes while unfocused, or when it loses focus
        mPaymentView.addAmountWatcher(new DescriptionTextWatcher(this));
        // Together with the watcher added above, the balance check runs after each amount edit
        // made while the field is unfocused (through onDescriptionChanged) and once when the field
        // loses focus. It does not run on each keystroke while the user is typing.
        mPaymentView.setOnAmountFocusChangeListener((view, hasFocus) -> {if(!hasFocus) checkBalanceLimit();});

        // Limits the description input to the characters defined by the acceptance_symbols string
        // resource.
        ViewUtils.applyInputFilter(ViewUtils.createInputFilterFromResource(this, R.string.acceptance_symbols), mTilDescription);
    }

    @Override protected void onResume() {
        super.onResume();
        // Both fields are unfocused whenever the screen resumes.
        mPaymentView.clearFocus();
        mTilDescription.clearFocus();
    }

    private void updateSendEnabled() {
        // Send is allowed only when all of these hold: the description is not empty, a source
        // account and a beneficiary are both chosen, the chosen balance was not zero, and
        // hasPositiveBalance passes. For example, an empty description alone keeps the button off.
        // Length rules are checked only on send.
        boolean enabled = !TextUtils.isEmpty(mTilDescription.getEditText().getText()) && sourceAccount != null && beneficiary != null && !balanceEmpty && hasPositiveBalance();
        mBtnSendPayment.setEnabled(enabled);
    }

    private void sendPayment() {
        // Passing true tells validateDescription that this run comes from the send click.
        boolean validateOk = validateDescription(true);

        if (!validateOk) {
            validateOk = false;
        } else {
            getPresenter().createTransfer();
            mPaymentView.setErrorEnabled(false);
        }

        // A failed description check disables the button until the next edit re-runs
        // updateSendEnabled. A passing check leaves it on while the presenter works.
        mBtnSendPayment.setEnabled(validateOk);
    }

    @Override public void setCurrencyList(List<String> strings) {
        mPaymentView.setCurrencyList(strings);
    }

    //region display the payment view selected currency.
    private void showCurrency() {
        // Builds a one-element list holding the source account's currency and selects it, so the
        // amount view offers only that currency. With no account, nothing changes.
        List<String> strings = new ArrayList<>(1);
        if(sourceAccount != null) {
            strings.add(sourceAccount.getBalance().getCurrencyCode());
            mPaymentView.setCurrencyListSelected(strings, strings.get(0));
        }
    }
    //endregion

    @Override public void clearValidationState() {
        mPaymentView.clearFocus();
    }

    @Override public void onValidationCancelled() {
        // Runs the whole send path again: the description check, then createTransfer, which
        // disposes earlier subscriptions before it submits.
        sendPayment(); // Retry the payment to trigger the flow from the beginning again
    }

    @Override public void onValidationRetry() {
        finish();
    }

    @Override public CustomerAccount getSourceAccount() {
        return sourceAccount;
    }

    @Override public Balance getSourceBalance() {
        // The source balance reported to the base class is the amount typed in the payment view,
        // not the account's balance.
        return mPaymentView.getAmount();
    }

    public void onDescriptionChanged(Editable editable) {
        // Called from the amount view's watcher. While the amount field has focus the check is
        // skipped and left to its focus-loss listener.
        if(!mPaymentView.isFocused()) {
            checkBalanceLimit();
        }
    }

    //region Source Account
    @Override public void onAccountSelected(CustomerAccount account) {
        // Accounts without a balance are ignored, and any earlier selection stays as it was.
        if (account == null || account.getBalance() == null) {
            return;
        }

        sourceAccount = account;

        // Uses compareTo rather than equals, so both 0.00 and 0 count as empty. For example, a
        // balance of 0.00 sets balanceEmpty and the account is not kept.
        balanceEmpty = account.getBalance().getAmount().compareTo(BigDecimal.ZERO) == 0;
        // A zero-balance account resets the row to its prompt and clears sourceAccount, so the
        // send button stays off and isPaymentPending turns false.
        if (balanceEmpty) {
            mSlPaymentFrom.setTypeIcon(R.drawable.ic_account_dark_24dp);
            mSlPaymentFrom.setMajorTitle(getString(R.string.select_your_account));
            mSlPaymentFrom.setMinorTitleRes(-1);
            mSlPaymentFrom.showFilledData();

            sourceAccount = null;
            updateSendEnabled();
        } else {
            mSlPaymentFrom.setTypeIcon(R.drawable.ic_account_dark_24dp);
            mSlPaymentFrom.setMajorTitle(account.getName());
            mSlPaymentFrom.setMinorBalance(account.getBalance());

            mSlPaymentFrom.setErrorRes(balanceEmpty ? R.string.insufficent_funds : -1);
            mSlPaymentFrom.showFilledData();

            // Fixes the amount currency to the account's currency before the button state is
            // worked out again.
            showCurrency();

            updateSendEnabled();

            // The base class hears only about accounts that were kept.
            super.onAccountSelected(account);
        }
    }

    @Override public void onSourceAccountSelected(CustomerAccount account) {
        // Entry point the presenter uses for the master account; it goes through the same checks
        // as a pick made by the user.
        onAccountSelected(account);
    }
    //endregion

    @Override public void openConfirmation(long transferId, boolean mandatory, int reqCategory) {
        // Hands the transfer id, the mandatory-documents flag and the request category from the
        // presenter on to the attachment screen, together with the current amount and beneficiary.
        ActivityNavigator.startPaymentAttachment(this, transferId, mPaymentView.getAmount(), beneficiary, mandatory, reqCategory);
    }

    //region Beneficiary
    @Override public void onBeneficiarySelected(Beneficiary beneficiary) {
        // A null pick is ignored, and the previous beneficiary is kept.
        if (beneficiary == null) {
            return;
        }

        this.beneficiary = beneficiary;

        mSlPaymentTo.setTypeIcon(R.drawable.ic_bank_transfer_dark_24dp);
        mSlPaymentTo.setMajorTitle(BeneficiaryNames.getDisplayName(beneficiary));
        mSlPaymentTo.setMinorTitle(BeneficiaryNames.getAccountIdentifier(beneficiary));
        mSlPaymentTo.showFilledData();
        updateSendEnabled();

        // The base class is told only after the row and the button have been updated.
        super.onBeneficiarySelected(beneficiary);
    }

    @Override public String getPaymentReference() {
        // The payment reference is the beneficiary's account identifier.
        return BeneficiaryNames.getAccountIdentifier(beneficiary);
    }
    //endregion

    private boolean validateDescription(boolean isClickUpdate) {
        // Checks the description against MIN_5_MAX_250 with the reason_error message. The three
        // boolean flags are passed to InputValidator as given.
        return InputValidator.validateLayoutWithRule(mTilDescription,
                InputValidator.ValidationRule.MIN_5_MAX_250, getString(R.string.reason_error), false, isClickUpdate, false);
    }

    @Override public ExternalTransaction buildTransaction() {
        // Snapshot of the form that the presenter reads on submit and on confirm. A missing
        // EditText gives an empty reason.
        return new ExternalTransaction()
                .setAccount(sourceAccount)
                .setBeneficiary(beneficiary)
                .setExpress(mSExpressPayment.isChecked())
                .setReason(mTilDescription.getEditText() != null ? mTilDescription.getEditText().getText().toString() : "")
                .setAmount(mPaymentView.getAmount());
    }

    @Override public boolean isPaymentPending() {
        // Pending here only means a source account is held. The presenter uses this to skip
        // loading the master account.
        return sourceAccount != null;
    }

    @Override public void retryWithBalance(Balance oldBalance) {
        // Puts a previous amount back into the view and drops focus.
        mPaymentView.setBalance(oldBalance);
        mPaymentView.clearFocus();
    }

    @Override public String getAnalyticsLabel() {
        return "External Transfer";
    }

}
