/*
 * Drives a transfer between two of the customer's own accounts: the user picks a source and a
 * destination through an account picker, enters an amount and an optional description, and taps
 * send. Selections arrive in onAccountResult, which stores them in sourceAccount and
 * destinationAccount, rejects a zero-balance source and a destination equal to the source, and
 * redraws the matching picker row. Sending checks the amount and description locally, then hands
 * over to AccountPaymentPresenter, which reads the transaction back through buildTransaction and
 * reports results through the view callbacks. onCreate wires the click handlers and the amount
 * watcher, and may ask the presenter to preload a source account.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.accounts;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.AccountsTransaction;
import com.zaldetec.whitelabelandroid.payment.transfer.BasePaymentActivity;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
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

/**
 * Implementing AccountPaymentView lets the presenter pull the transaction through buildTransaction
 * and push converted validation errors into onError.
 */
@FragmentScope
@ServiceScope
@ScopeVersion(R.layout.activity_accounts_payments)
@PresenterBinding(AccountPaymentPresenter.class)
public class AccountPaymentActivity extends BasePaymentActivity<AccountPaymentPresenter>
        implements AccountPaymentPresenter.AccountPaymentView {
    /**
     * Request codes for the account picker; openAccountSelector checks for REQUEST_DESTINATION to
     * decide whether to pass the chosen source along.
     */
    private static final int REQUEST_SOURCE = 101;
    private static final int REQUEST_DESTINATION = 108;
    /**
     * Sent in place of an id when no account is chosen, both to the picker and as the
     * transaction's destination.
     */
    private static final long NO_ACCOUNT_ID = -1L;

    @BindView(R.id.slPaymentFrom)
    SelectableSourceLayout mSlPaymentFrom;
    @BindView(R.id.slPaymentTo)
    SelectableSourceLayout mSlPaymentTo;
    @BindView(R.id.paymentView)
    PaymentAmountView mPaymentView;
    @BindView(R.id.tilDescription)
    TextInputLayout mTilDescription;
    @BindView(R.id.btnSendPayment)
    Button mBtnSendPayment;

    /**
     * Current selections, where null means nothing is chosen yet. They change only in
     * onAccountResult, which never keeps a zero-balance source or a destination with the source's
     * id.
     */
    private CustomerAccount sourceAccount;
    private CustomerAccount destinationAccount;

    /**
     * Depends only on both accounts being chosen; the amount and description are checked later, in
     * submitPayment.
     */
    private void updateSendButtonState() {
        mBtnSendPayment.setEnabled(sourceAccount != null && destinationAccount != null);
    }

    /**
     * Called by AmountTextWatcher after each edit of the amount, so the button state is refreshed
     * while typing.
     */
    public void onFieldTextChanged(Editable editable) {
        updateSendButtonState();
    }

    /**
     * Runs on the send tap and again from onValidationCancelled. An empty or zero amount stops
     * with a dialog; otherwise the description must pass isDescriptionValid before the presenter
     * validates the transfer over the network.
     */
    private void submitPayment() {
        mPaymentView.clearFocus();

        if (mPaymentView.isEmptyOrZero()) {
            showTitleAndMessage(R.string.transfer_amount, R.string.error_valid_amount);
            return;
        }

        // An empty description goes straight to validation, while a 3-character one shows the
        // minimum-length error.
        if (getPresenter().isDescriptionValid(mTilDescription.getEditText().getText().toString())) {
            getPresenter().validateTransfer();
            mPaymentView.setErrorEnabled(false);
        } else {
            showError(getString(R.string.min_5_length));
        }
    }

    /**
     * Destination currency goes first and source currency second; with both chosen the list has
     * two entries even when they match, and with neither it is empty.
     */
    private void updateCurrencyCodes() {
        List<String> currencies = new ArrayList<>(2);
        if (destinationAccount != null) {
            currencies.add(destinationAccount.getBalance().getCurrencyCode());
        }

        if (sourceAccount != null) {
            currencies.add(sourceAccount.getBalance().getCurrencyCode());
        }

        mPaymentView.setCurrencyList(currencies);
    }

    /**
     * Passes the current choice for the slot being edited, or NO_ACCOUNT_ID. Only a destination
     * request carries the other account: with source 7 chosen, picking a destination sends
     * (selected, 7, false), while a source request, or a destination request with no source yet,
     * sends NO_ACCOUNT_ID and true.
     */
    private void openAccountSelector(int requestCode) {
        Long selectedId = null;
        Long otherId = null;

        if (requestCode == REQUEST_DESTINATION) {
            selectedId = (destinationAccount != null) ? destinationAccount.getId() : null;
            otherId = (sourceAccount != null) ? sourceAccount.getId() : null;
        }

        if (requestCode == REQUEST_SOURCE) {
            selectedId = (sourceAccount != null) ? sourceAccount.getId() : null;
        }

        if (selectedId == null) {
            selectedId = NO_ACCOUNT_ID;
        }

        if (otherId != null) {
            ActivityNavigator.startAccountSourceForResult(this, selectedId, otherId, requestCode, false);
        } else {
            ActivityNavigator.startAccountSourceForResult(this, selectedId, NO_ACCOUNT_ID, requestCode, true);
        }
    }

    /**
     * True as soon as a source is chosen; the presenter's loadAccounts checks this so it does not
     * replace a source the user already has.
     */
    @Override
    public boolean isPaymentPending() {
        return sourceAccount != null;
    }

    /**
     * Needs a chosen source, since sourceAccount.getId() is dereferenced; a missing destination is
     * sent as NO_ACCOUNT_ID, and the description is taken as typed.
     */
    @Override
    public AccountsTransaction buildTransaction() {
        Long destinationId = (destinationAccount == null) ? NO_ACCOUNT_ID : destinationAccount.getId();

        return new AccountsTransaction()
                .setAccountId(sourceAccount.getId())
                .setDestAccountNumber(destinationId)
                .setAmount(mPaymentView.getAmount())
                .setDescription(mTilDescription.getEditText().getText().toString());
    }

    @Override
    public String getAnalyticsLabel() {
        return "Between accounts";
    }

    @Override
    public CustomerAccount getSourceAccount() {
        return sourceAccount;
    }

    /**
     * Returns the amount entered, not the source account's balance; checkBalanceLimit compares the
     * two.
     */
    @Override
    public Balance getSourceBalance() {
        return mPaymentView.getAmount();
    }

    /**
     * The destination name serves as the reference; the empty string for no destination makes
     * checkBalanceLimit return early.
     */
    @Override
    public String getPaymentReference() {
        return destinationAccount != null ? destinationAccount.getName() : "";
    }

    @Override
    public void onError(Throwable throwable) {
        handlePaymentError(throwable);
    }

    @Override
    public void retryWithBalance(Balance balance) {
        mPaymentView.setBalance(balance);
        mPaymentView.clearFocus();
    }

    /**
     * The picker rows and the send button use debounced listeners, so rapid taps do not open
     * several pickers or submit twice. The master account is preloaded as the source only when the
     * base class reports the source as selectable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.between_your_accs);

        ViewUtils.setDebouncedClickListener(mSlPaymentFrom, () ->
                openAccountSelector(REQUEST_SOURCE));

        ViewUtils.setDebouncedClickListener(mSlPaymentTo, () ->
                openAccountSelector(REQUEST_DESTINATION));

        ViewUtils.setDebouncedClickListener(mBtnSendPayment, this::submitPayment);

        mPaymentView.addAmountWatcher(new AmountTextWatcher(this));

        if (isSourceSelectable()) {
            getPresenter().loadAccounts();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaymentView.clearFocus();
        mTilDescription.clearFocus();
    }

    /**
     * onAccountResult calls this before storing the new selection, so it sees the previous
     * accounts. It goes on only when a destination, a source, an amount and a non-empty reference
     * all exist. If the amount exceeds the source balance, for example 150 against 100, it asks
     * the presenter to run its pending actions.
     */
    @Override
    protected void checkBalanceLimit() {
        if (destinationAccount == null) return;

        CustomerAccount sourceAccount = getSourceAccount();
        Balance debitAmount = getSourceBalance();
        String destinationRef = getPaymentReference();

        if (sourceAccount == null || debitAmount == null || TextUtils.isEmpty(destinationRef))
            return;

        final BigDecimal availableAmount = sourceAccount.getBalance().getAmount();
        final BigDecimal debitValue = debitAmount.getAmount();

        if (debitValue.compareTo(availableAmount) > 0) {
            getPresenter().runPendingActions();
        }
    }

    @Override
    public void clearValidationState() {
        mPaymentView.clearFocus();
    }

    /**
     * Cancelling validation resubmits the same payment through submitPayment and then hides the
     * amount error; retrying, below, closes the screen instead.
     */
    @Override
    public void onValidationCancelled() {
        submitPayment();
        mPaymentView.setErrorEnabled(false);
    }

    @Override
    public void onValidationRetry() {
        finish();
    }

    /**
     * Both selection callbacks pass destination as false, so they always fill the source slot.
     */
    @Override
    public void onSourceAccountSelected(CustomerAccount source) {
        onAccountResult(source, false);
    }

    @Override
    public void onAccountSelected(CustomerAccount account) {
        onAccountResult(account, false);
    }

    /**
     * A null account is ignored. After either slot changes, a destination whose id equals the
     * source's is cleared and its row reset, for example source 7 then destination 7 leaves only
     * the source.
     */
    @Override
    public void onAccountResult(CustomerAccount account, boolean destination) {
        if (account == null) return;
        checkBalanceLimit();
        boolean sourceHasNoBalance = false;

        if (destination) {
            destinationAccount = account;

        } else {
            sourceAccount = account;
            // compareTo is used rather than equals, so a balance of 0.00 counts as zero even
            // though its scale differs from BigDecimal.ZERO; such a source is dropped and its row
            // shows the placeholder.
            sourceHasNoBalance = 0 == sourceAccount.getBalance().getAmount().compareTo(BigDecimal.ZERO);

            if (sourceHasNoBalance) {
                sourceAccount = null;
                account = null;
            }
        }

        bindAccountToLayout(destination ? mSlPaymentTo : mSlPaymentFrom, account, sourceHasNoBalance);

        if (destinationAccount != null && sourceAccount != null &&
                sourceAccount.getId().equals(destinationAccount.getId())) {

            // clear destination account if it's the same as source
            destinationAccount = null;
            bindAccountToLayout(mSlPaymentTo, null, true);
        }
    }

    /**
     * The filled path shows the name and balance, clears the error and refreshes the currency list
     * and the button. Any other case shows the select prompt instead. Both paths pass the account,
     * possibly null, to the base class's onAccountSelected.
     */
    private void bindAccountToLayout(SelectableSourceLayout layout, CustomerAccount account, boolean emptyBalance) {
        if (account != null && !emptyBalance) {
            layout.setTypeIcon(R.drawable.ic_account_dark_24dp);
            layout.setMajorTitle(account.getName());
            layout.setMinorBalance(account.getBalance());
            layout.setErrorRes(-1);
            layout.showFilledData();

            updateCurrencyCodes();
            updateSendButtonState();

            super.onAccountSelected(account);
            return;
        }

        layout.setTypeIcon(R.drawable.ic_account_dark_24dp);
        layout.setMajorTitle(getString(R.string.select_your_account));
        layout.setMinorTitleRes(-1);
        layout.showFilledData();

        updateSendButtonState();
        super.onAccountSelected(account);
    }

}
