/*
 * Runs the screen for topping up a card from a customer account. The user picks a source account
 * and a destination card, which fill the two selector rows. Each choice rebuilds the currency list
 * and re-checks whether the send button may be enabled. Sending clears focus and hands off to
 * CardPaymentPresenter.submitPayment(), which calls back into buildCardTransaction() to read the
 * form. The presenter also feeds a master account in through onSourceAccountSelected, but only
 * while isPaymentPending() is false, meaning no account is held yet.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.card;

import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.CardTransaction;
import com.zaldetec.whitelabelandroid.payment.transfer.BasePaymentActivity;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.scope.ServiceScope;
import com.zaldetec.whitelabelandroid.view.widget.payment.PaymentAmountView;
import com.zaldetec.whitelabelandroid.view.widget.payment.SelectableSourceLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@FragmentScope
@ServiceScope
@ScopeVersion(R.layout.activity_card_payment)
@PresenterBinding(CardPaymentPresenter.class)
public class CardPaymentActivity extends BasePaymentActivity<CardPaymentPresenter> implements CardPaymentPresenter.CardPaymentView {

  @BindView(R.id.slPaymentFrom) SelectableSourceLayout mSlPaymentFrom;
  @BindView(R.id.slPaymentTo) SelectableSourceLayout mSlPaymentTo;
  @BindView(R.id.paymentView) PaymentAmountView mPaymentView;
  @BindView(R.id.tilDescription) TextInputLayout mTilDescription;
  @BindView(R.id.btnSendPayment) Button mBtnSendPayment;

  /**
   * Source account, held only when its balance is non-zero; being non-null is also what
   * isPaymentPending() reports.
   */
  private CustomerAccount customerAccount;
  /**
   * Destination card, replaced only by non-null selections.
   */
  private Card selectedCard;
  /**
   * True when the most recently offered account had a zero balance.
   */
  private boolean balanceEmpty;

  /**
   * Runs after every amount edit and every selection, so the button is enabled only once both
   * sides are chosen, the balance is non-zero and hasPositiveBalance() agrees.
   */
  private void updateSendButton() {
    mBtnSendPayment.setEnabled(customerAccount != null
        && selectedCard != null
        && !balanceEmpty
        && hasPositiveBalance());
  }

  /**
   * Focus is cleared before submitting so that an amount still being edited is no longer focused
   * when the presenter builds the transaction.
   */
  private void sendPayment() {
    mPaymentView.clearFocus();
    getPresenter().submitPayment();
    mPaymentView.setErrorEnabled(false);
  }

  /**
   * The card currency goes first, then the account currency, giving zero, one or two entries;
   * duplicates are kept, so a EUR card and a EUR account give [EUR, EUR].
   */
  private void updateCurrencies() {
    List<String> currencies = new ArrayList<>(2);
    if (selectedCard != null) {
      currencies.add(selectedCard.getCurrencyCode());
    }
    if (customerAccount != null) {
      currencies.add(customerAccount.getBalance().getCurrencyCode());
    }

    mPaymentView.setCurrencyList(currencies);
  }

  /**
   * Null until a card has been chosen.
   */
  @Override public String getPaymentReference() {
    return selectedCard != null? selectedCard.getName() : null;
  }

  /**
   * True as soon as an account is held, which stops the presenter's loadSourceAccount from
   * fetching the master account again.
   */
  @Override public boolean isPaymentPending() {
    return customerAccount != null;
  }

  public void onAmountChanged(Editable s) {
    updateSendButton();
  }

  /**
   * Reached through PaymentViewTextWatcher on every amount edit; the limit check is skipped while
   * the amount field has focus, because the focus-loss listener in onCreate runs it later.
   */
  public void onDescriptionChanged(Editable s) {
    if (!mPaymentView.isFocused()) {
      checkBalanceLimit();
    }
  }

  /**
   * Puts the given balance into the amount view and drops focus from it.
   */
  @Override public void retryWithBalance(Balance newBalance) {
    mPaymentView.setBalance(newBalance);
    mPaymentView.clearFocus();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.card_top_up);

    // Debounced, so fast repeated taps do not open the picker more than once.
    ViewUtils.setDebouncedClickListener(mSlPaymentFrom, () -> {
      ActivityNavigator.startAccountSourceFilter(this, 101, true);
    });

    ViewUtils.setDebouncedClickListener(mSlPaymentTo, () -> {
      ActivityNavigator.startCardSource(this);
    });
    ViewUtils.setDebouncedClickListener(mBtnSendPayment, this::sendPayment);

    // Both watchers sit on the amount field: the first re-evaluates the send button, the second
    // runs the balance-limit check.
    mPaymentView.addAmountWatcher(new SendButtonTextWatcher(this));
    mPaymentView.addAmountWatcher(new PaymentViewTextWatcher(this));
    // Leaving the amount field is the other trigger for the balance-limit check.
    mPaymentView.setOnAmountFocusChangeListener((v, hasFocus) -> {
      if (!hasFocus) {
        checkBalanceLimit();
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Clear focus when resuming the card payment from the state:
    mPaymentView.clearFocus();
    mTilDescription.clearFocus();
  }

  /**
   * Dereferences both customerAccount and selectedCard, so it needs both to be chosen;
   * updateSendButton enables sending only in that state. The card id fills both the destination
   * account number and the card id.
   */
  @Override public CardTransaction buildCardTransaction() {
    return new CardTransaction()
        .setAccountId(customerAccount.getId())
        .setDestAccountNumber(selectedCard.getId())
        .setCardId(selectedCard.getId())
        .setAmount(mPaymentView.getAmount())
        .setDescription(mTilDescription.getEditText().getText().toString());
  }

  @Override public void clearValidationState() {
    mPaymentView.clearFocus();
  }

  @Override public void onValidationCancelled() {
    sendPayment();
  }

  @Override public void onValidationRetry() {
    finish();
  }

  @Override public CustomerAccount getSourceAccount() {
    return customerAccount;
  }

  /**
   * Returns the amount entered in the payment view, not the balance of the account.
   */
  @Override public Balance getSourceBalance() {
    return mPaymentView.getAmount();
  }

  @Override public String getAnalyticsLabel() {
    return getResources().getString(R.string.top_up_your_card);
  }

  /**
   * A null card is ignored and the previous card stays selected. A card with no balance shows a
   * notice in place of a figure. Currencies and the send button are refreshed before the base
   * class is notified.
   */
  @Override
  public void onCardSelected(Card card) {
    if (card == null) {
      return;
    }
    selectedCard = card;
    mSlPaymentTo.setCardIcon(card);
    mSlPaymentTo.setMajorTitle(card.getName());
    if (card.getBalance() == null) {
      mSlPaymentTo.setMinorTitleRes(R.string.unable_to_load_balance);
    } else {
      mSlPaymentTo.setMinorBalance(card.getBalance());
    }
    mSlPaymentTo.showFilledData();
    updateCurrencies();

    updateSendButton();

    super.onCardSelected(card);
  }

  /**
   * Accounts with no balance are ignored. A zero balance resets the source row to its prompt and
   * drops the account. Any other balance fills the row, refreshes currencies and the button, and
   * notifies the base class.
   */
  @Override public void onAccountSelected(CustomerAccount customerAccount) {
    if (customerAccount != null && customerAccount.getBalance() != null) {
      this.customerAccount = customerAccount;

      // compareTo ignores scale, so an amount of 0.00 counts as empty here, whereas equals would
      // report it as different from ZERO.
      balanceEmpty = customerAccount.getBalance().getAmount().compareTo(BigDecimal.ZERO) == 0;
      if (balanceEmpty) {
        mSlPaymentFrom.setTypeIcon(R.drawable.ic_account_dark_24dp);
        mSlPaymentFrom.setMajorTitle(getString(R.string.select_your_account));
        mSlPaymentFrom.setMinorTitleRes(-1);
        mSlPaymentFrom.showFilledData();
        // Dropping the account disables sending and makes isPaymentPending() false again.
        this.customerAccount = null;
        updateSendButton();
      } else {
        mSlPaymentFrom.setTypeIcon(R.drawable.ic_account_dark_24dp);
        mSlPaymentFrom.setMajorTitle(customerAccount.getName());
        mSlPaymentFrom.setMinorBalance(customerAccount.getBalance());
        mSlPaymentFrom.setErrorRes(balanceEmpty ? R.string.insufficent_funds : -1);
        mSlPaymentFrom.showFilledData();
        updateCurrencies();

        updateSendButton();

        super.onAccountSelected(customerAccount);
      }
    }
  }

  /**
   * The presenter's master-account result takes the same path as a manual pick.
   */
  @Override public void onSourceAccountSelected(CustomerAccount customerAccount) {
    onAccountSelected(customerAccount);
  }
}
