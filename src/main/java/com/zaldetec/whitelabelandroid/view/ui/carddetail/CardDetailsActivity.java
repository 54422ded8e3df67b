/*
 * Shows one card's balance and its transaction list, ten items per page, and runs the flows that
 * reveal card details or a PIN behind a two-factor challenge. The card comes from the intent extra
 * "card", and the presenter does the loading and answers through the view methods here.
 * currentPage starts at 1 and goes up by one with each showTransfers; scrolling asks for that
 * page, and the retry button resets it to 1. The two-factor status picks a "signature" or a
 * "plainOtp" challenge. A plainOtp challenge opens an OTP fragment, and a signature challenge is
 * sent on at once. Results are covered by the loading dialog dialog2, which showCardDetails,
 * showReceipt or showError dismisses.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.api.model.response.Account2FAInfo;
import com.zaldetec.whitelabelandroid.api.model.response.CardDetailsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.dialog.CardDetailsDialog;
import com.zaldetec.whitelabelandroid.dialog.CardPinDialog;
import com.zaldetec.whitelabelandroid.dialog.LoadingDialog;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.pojo.CardProvider;
import com.zaldetec.whitelabelandroid.data.pojo.CardTransfer;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.CalendarDate;
import com.zaldetec.whitelabelandroid.util.OtpFragmentHelper;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.network.errors.ErrorHandler;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;
import com.zaldetec.whitelabelandroid.presenter.ConditionalRunner;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeLevel;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.scroll.EndlessScrollListener;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.CardBottomSheet;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.CardTransactionDateRangeFilterFragmentBottom;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.pin.PinChangeListener;
import com.zaldetec.whitelabelandroid.view.ui.otp.OtpFragment;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import retrofit2.HttpException;

/**
 * The annotations name the presenter class, the activity_card_details layout and the card_menu
 * resource, and the presenter reaches the screen through the TransferDetailsView methods below.
 */
@PresenterBinding(TransferDetailsPresenter.class)
@ScopeVersion(R.layout.activity_card_details)
@ScopeLevel(R.menu.card_menu)
@FragmentScope
public class CardDetailsActivity
        extends AbsToolbarActivity<TransferDetailsPresenter>
        implements TransferDetailsPresenter.TransferDetailsView, TransferActionListener, PinChangeListener {

    /**
     * CardDetailsActivity_ViewBinding fills these fields and throws if the layout lacks any of
     * these ids.
     */
    @BindView(R.id.tvCustomerAccountBalance)
    CurrencyTextView tvBalance;
    @BindView(R.id.empty_transactions_layout)
    View vEmptyLayout;
    @BindView(R.id.not_load_account_payments_layout)
    View vNotLoadLayout;
    @BindView(R.id.calendar)
    ImageView ivCalendar;
    @BindView(R.id.rvAccountTransactionList)
    RecyclerView rvCardTransfersList;
    @BindView(R.id.btnTryAgain)
    Button btnTryAgain;
    @BindView(R.id.tvTopUp)
    TextView tvAddFounds;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;

    /**
     * Holds the open OTP fragment, and each result handler sets it back to null after closing it,
     * so the next plainOtp challenge creates a fresh one.
     */
    private OtpFragment otpFragment;
    private CardTransactionDateRangeFilterFragmentBottom dateRangeFilter;
    private CardDetailsAdapter transfersAdapter;
    /**
     * showLoading sets loading and showTransfers clears it; currentPage is the next page number to
     * request, starting at 1.
     */
    private boolean loading = false;
    private boolean lastPage = false;
    private int currentPage = 1;
    /**
     * Holds the latest balance from showBalance; getCard copies it onto every Card it reads from
     * the intent.
     */
    private Balance balance;
    /**
     * The loading dialog opened by showSubmitResult or showActionResult, which showCardDetails,
     * showReceipt or showError dismisses.
     */
    private AlertDialog dialog2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // balance is still null at this point, so the adapter gets the card exactly as the intent
        // carried it.
        transfersAdapter = new CardDetailsAdapter(getCard());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvCardTransfersList.setAdapter(transfersAdapter);
        rvCardTransfersList.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the list scrolls as part of mNestedScrollView, so the endless
        // listener is attached to the scroll view instead of the RecyclerView.
        rvCardTransfersList.setNestedScrollingEnabled(false);

        final Card card = getCard();
        setTitleText(card.getName());
        setSubtitle(card.getShortNumber());

        // Locale.setDefault changes the default for the whole process, so formatting outside this
        // screen also uses US conventions after this runs.
        Locale locale = Locale.US;
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        createConfigurationContext(configuration);

        // The balance is shown at once from the intent's card, and showBalance also stores it so
        // later getCard calls carry it.
        showBalance(card.getBalance());

        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public boolean isLoading() {
                return lastPage;
            }

            @Override
            public boolean isLastPage() {
                return loading;
            }

            @Override
            public void loadMore() {
                // Requests page currentPage with 10 items, passing false where the retry button
                // passes true.
                getPresenter().reloadTransactions(currentPage, 10, false);
            }
        };

        mNestedScrollView.setOnScrollChangeListener(endlessScrollListener);

        // Opens the date range sheet with the presenter's current from and to dates, and passes
        // this activity to it.
        ivCalendar.setOnClickListener(v -> {
            dateRangeFilter = CardTransactionDateRangeFilterFragmentBottom
                    .newInstance(this, getPresenter().getFromDate(), getPresenter().getToDate());
            dateRangeFilter.show(getSupportFragmentManager(), "card_date_picker_fragment");
        });

        // Retry starts again from page 1 with the flag set to true, and it also reloads the
        // accounts that showAccounts uses to set up the top-up link.
        btnTryAgain.setOnClickListener(view -> {
            currentPage = 1;
            getPresenter().reloadTransactions(currentPage, 10, true);
            getPresenter().loadAccounts();
        });
    }

    /**
     * Cards with provider CardProvider.NULL get no menu; for CW_SP cards the presenter fills the
     * inflated menu, and showMenuError and showMenuWithTwoFactor receive that same menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        CardProvider provider = getCard().getProvider();
        if (!provider.equals(CardProvider.NULL)) {
            getMenuInflater().inflate(R.menu.card_menu, menu);

            if (provider.isCW_SP()) {
                getPresenter().populateMenu(menu);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // settings_pic opens the card bottom sheet for CW_SP cards and the transactions screen for
        // provider I; for any other provider the first tap hides the item.
        if (item.getItemId() == R.id.settings_pic) {
            if (getCard().getProvider().isCW_SP()) {
                CardBottomSheet.newInstance(getCard())
                        .show(getSupportFragmentManager(), "card_photo_dialog_fragment");
            } else {
                if (getCard().getProvider() == CardProvider.I) {
                    ActivityNavigator.startCardTransactions(this, getCard());
                } else {
                    item.setVisible(false);
                }
            }
        }

        // The superclass still gets every item, settings_pic included.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each page received moves currentPage one step forward. lastPage compares the new list size
     * with the adapter count taken before setItems: 20 items arriving while the adapter holds 20
     * gives true.
     */
    @Override
    public void showTransfers(List<CardTransfer> cardTransfers) {
        loading = false;
        currentPage++;
        lastPage = cardTransfers.size() == transfersAdapter.getItemCount();
        transfersAdapter.setItems(cardTransfers);

        if (transfersAdapter.isEmpty()) {
            showEmptyTransfers();
        } else {
            showTransfers();
        }
    }

    /**
     * Retrying goes back through the presenter's two-factor check instead of resubmitting the last
     * action.
     */
    @Override
    public void onRetry() {
        getPresenter().check2FAStatus();
    }

    /**
     * Puts back the large dark text that showBalanceError replaces with smaller red text.
     */
    @Override
    public void showBalance(Balance balance) {
        this.balance = balance;
        tvBalance.setBalanceAndRefresh(balance);
        tvBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
        tvBalance.setTextColor(getResources().getColor(R.color.dark));
    }

    @Override
    public void showBalanceError() {
        tvBalance.setText(R.string.unable_to_load_balance);
        tvBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvBalance.setTextColor(getResources().getColor(R.color.red));
    }

    @Override
    public void showTransactionsError() {
        showLoadFailed();
    }

    /**
     * Reads a new Card from the intent extra "card" on every call and puts the latest stored
     * balance on it, so callers see updates without the intent changing.
     */
    @Override
    public Card getCard() {
        Card extra = getIntent().getParcelableExtra("card");
        if (balance != null) {
            extra.setBalance(balance);
        }
        return extra;
    }

    @Override
    public void showLoading() {
        loading = true;
    }

    /**
     * Each of these three states shows one of the list, the empty layout and the load-failed
     * layout and hides the other two; only the empty state and the list fade in.
     */
    private void showEmptyTransfers() {
        ViewUtils.fadeInDefault(vEmptyLayout);
        rvCardTransfersList.setVisibility(View.GONE);
        vNotLoadLayout.setVisibility(View.GONE);
    }

    private void showLoadFailed() {
        vNotLoadLayout.setVisibility(View.VISIBLE);
        rvCardTransfersList.setVisibility(View.GONE);
        vEmptyLayout.setVisibility(View.GONE);
    }

    private void showTransfers() {
        vEmptyLayout.setVisibility(View.GONE);
        vNotLoadLayout.setVisibility(View.GONE);
        ViewUtils.fadeInDefault(rvCardTransfersList);
    }

    @Override
    public void showNoTwoFactor() {
        ActivityNavigator.startTwoFactorDefault(this);
    }

    /**
     * The settings item is hidden when the menu cannot be built and shown once the two-factor
     * status arrives.
     */
    @Override
    public void showMenuError(Menu menu, Throwable e) {
        menu.findItem(R.id.settings_pic).setVisible(false);
    }

    @Override
    public void showMenuWithTwoFactor(Menu menu, Pair<OptionalValue<Account2FAInfo>, Boolean> twoFactorStatus) {
        menu.findItem(R.id.settings_pic).setVisible(true);
    }

    /**
     * If two-factor is on, the presenter verifies with a signature challenge; if it is off, with a
     * plain OTP.
     */
    @Override
    public void showTwoFactorStatus(boolean twoFactorEnabled, String physicalDevice) {
        if (twoFactorEnabled) {
            getPresenter().verifyChallenge("signature");
        } else {
            getPresenter().verifyChallenge("plainOtp");
        }
    }

    /**
     * The flag chooses signature or plainOtp when requesting a challenge, whereas
     * showTwoFactorStatus verifies one.
     */
    @Override
    public void showTwoFactorDevice(boolean createPresenter, String action) {
        if (createPresenter) {
            getPresenter().requestChallenge("signature");
        } else {
            getPresenter().requestChallenge("plainOtp");
        }

    }

    /**
     * Both string checks run, so a challenge that is neither plainOtp nor signature does nothing
     * here.
     */
    @Override
    public void showOtpChallenge(ChallengeResponse challengeResponse) {
        if (challengeResponse.getChallenge().equals("plainOtp")) {
            // An existing OTP fragment is reused while isOtpLoading returns true; in that case
            // an empty attempts-limit message is passed instead of creating a new fragment.
            if (otpFragment == null || !otpFragment.isOtpLoading()) {
                // The returned fragment is kept so later result handlers can close it, and its
                // resend target is the challenge's action.
                otpFragment = OtpFragmentHelper.showOtpFragment(this, false, null, null);
                otpFragment.setResendTarget(challengeResponse.getAction());
            }

            if (otpFragment.isOtpLoading()) {
                otpFragment.showAttemptsLimit("");
            }

            otpFragment.setConfirmListener(v -> {
                // When isOtpLoading is true, confirming asks for a fresh plainOtp challenge
                // rather than submitting the action.
                if (otpFragment.isOtpLoading()) {
                    getPresenter().verifyChallenge("plainOtp");
                } else {
                    getPresenter().submitAction(challengeResponse.getAction());
                }
            });
        }
        // A signature challenge needs no OTP entry, so its action goes straight to
        // confirmSignedRequest.
        if (challengeResponse.getChallenge().equals("signature")) {
            getPresenter().confirmSignedRequest(challengeResponse.getAction());
        }
    }

    /**
     * Works like showOtpChallenge, except that the confirm button and a signature challenge lead
     * to submitSignedRequest and submitSignedChange.
     */
    @Override
    public void showChallenge(ChallengeResponse challengeResponse) {
        if (challengeResponse.getChallenge().equals("plainOtp")) {
            if (otpFragment == null || !otpFragment.isOtpLoading()) {
                otpFragment = OtpFragmentHelper.showOtpFragment(this, false, null, null);
                otpFragment.setResendTarget(challengeResponse.getAction());
            }

            if (otpFragment.isOtpLoading()) {
                otpFragment.showAttemptsLimit("");
            }

            // Unlike showOtpChallenge, confirming here submits the signed request even while
            // isOtpLoading returns true.
            otpFragment.setConfirmListener(v -> getPresenter()
                    .submitSignedRequest(challengeResponse.getAction()));
        }
        if (challengeResponse.getChallenge().equals("signature")) {
            getPresenter().submitSignedChange(challengeResponse.getAction());
        }
    }

    @Override
    public void showSubmitResult(String message) {
        // Closes the OTP step before the loading dialog, whose handle dialog2 must stay set until
        // showCardDetails or showError dismisses it.
        if (otpFragment != null) {
            otpFragment.close();
            otpFragment = null;
        }
        dialog2 = LoadingDialog.showLoading(this, getResources().getString(R.string.card_details));
        getPresenter().loadCardDetails(message);
    }

    @Override
    public void showError(Throwable throwable) {
        // The loading dialog goes first, because an error ends the request it was covering.
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        String responseErrorMessage = null;

        try {
            // Only an HttpException carries an error body; other errors pass an empty one, and
            // responseErrorMessage stays null if reading the body fails.
            responseErrorMessage = ErrorHandler.getErrorMessageFromBody(throwable instanceof HttpException
                    ? ((HttpException) throwable).response().errorBody().string() : "", getApplicationContext(), false, throwable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println("errorMessage " + responseErrorMessage);
        // A message containing "attempts" goes to the OTP fragment's attempts-limit display; any
        // other message, null included, appears as a titled API error.
        if (responseErrorMessage != null && responseErrorMessage.contains("attempts")) {
            otpFragment.showAttemptsLimit(responseErrorMessage);
        } else {
            showTitledMessage(R.string.text_title_api_error, responseErrorMessage);
        }
    }

    @Override
    public void showMessageWithAction(String message, Runnable runnable) {
        super.showMessageWithAction(message, runnable);
        post(() -> {

        });
    }

    @Override
    public void onDismiss() {
        getPresenter().load2FAStatus();
    }

    /**
     * Loads page 1 with 10 items for the range from eventDate to endDate, passing true as the
     * retry button does.
     */
    @Override
    public void onPinChanged(CalendarDate eventDate, CalendarDate endDate) {
        getPresenter().loadTransactions(1, 10,
                true, eventDate, endDate);

    }

    /**
     * Lets the presenter choose between two actions through ConditionalRunner.runIf, with this
     * activity passed along.
     */
    @Override
    public void runConditional(boolean condition, Runnable ifCond, Runnable elseCond) {
        ConditionalRunner.runIf(this, condition, ifCond, elseCond);

    }

    /**
     * With one or more accounts, the top-up link goes through checkAccess, which picks between
     * card payment for this card and the two-factor payments screen; with none, it explains that
     * no account is active. Debounced listeners stop a quick double tap from opening the screen
     * twice.
     */
    @Override
    public void showAccounts(List<CustomerAccount> list) {
        if (list.size() > 0) {
            ViewUtils.setDebouncedClickListener(tvAddFounds, () -> getPresenter().checkAccess(
                    () -> ActivityNavigator.startCardPaymentWithCard(CardDetailsActivity.this, getCard()),
                    () -> ActivityNavigator.startTwoAuthPayments(CardDetailsActivity.this)));
        } else {
            final Integer noActiveAccounts = R.string.no_active_accounts;
            final String contactCustomerSupport = getString(R.string.contact_customer_support);
            ViewUtils.setDebouncedClickListener(tvAddFounds, () -> showTitledMessage(
                    noActiveAccounts, contactCustomerSupport));
        }
    }

    /**
     * Closes the PIN loading dialog opened in showActionResult, then shows the returned action in
     * the card PIN dialog.
     */
    @Override
    public void showReceipt(String action) {
        dialog2.dismiss();
        CardPinDialog.showCardPin(CardDetailsActivity.this, action);
    }

    /**
     * Closes the OTP step, then covers fetchReceipt with a loading dialog titled with the pin_code
     * string, which showReceipt later dismisses.
     */
    @Override
    public void showActionResult(String action) {
        if (otpFragment != null) {
            otpFragment.close();
            otpFragment = null;
        }
        dialog2 = LoadingDialog.showLoading(this, getResources().getString(R.string.pin_code));
        getPresenter().fetchReceipt(action);

    }

    /**
     * Ends the card details flow: dismisses the dialog from showSubmitResult and closes any OTP
     * fragment still open before the details dialog appears.
     */
    @Override
    public void showCardDetails(CardDetailsResponse cardDetailsResponse) {
        dialog2.dismiss();
        if (otpFragment != null) {
            otpFragment.close();
            otpFragment = null;
        }
        CardDetailsDialog.showCardDetails(this, cardDetailsResponse);
    }
}
