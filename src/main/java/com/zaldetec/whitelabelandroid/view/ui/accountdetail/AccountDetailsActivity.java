/*
 * Shows one customer account, read from the launching intent's "bundle" extra, with its name,
 * number, balance and state banners above a paged list of its payments that can be pulled to
 * refresh. The presenter loads the data and sends it back through showAccountInfo and
 * showPayments. Paging state lives in the loading, allLoaded and page fields, which the scroll
 * listener, the refresh listener and those callbacks all read and write. The add-funds and
 * new-payment actions both go through the presenter's checkAccess, which runs one of two
 * callbacks; the second callback starts a two-auth flow through setPaymentFlowActive.
 */
package com.zaldetec.whitelabelandroid.view.ui.accountdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountInfo;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.presenter.ConditionalRunner;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scroll.EndlessScrollListener;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.base.BaseRecyclerAdapter;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

import java.util.List;

@FragmentScope
@ScopeVersion(R.layout.activity_account_details)
@PresenterBinding(AccountDetailsPresenter.class)
public class AccountDetailsActivity extends AbsToolbarActivity<AccountDetailsPresenter> implements AccountDetailsPresenter.AccountDetailsView, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.rvAccountTransactionList)
    RecyclerView rvAccountTransactionList;
    @BindView(R.id.empty_transactions_layout)
    LinearLayout emptyView;
    @BindView(R.id.tvCustomerAccountBalance)
    CurrencyTextView tvCustomerAccountBalance;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.srlAccountPayments)
    SwipeRefreshLayout srlAccountPayments;
    @BindView(R.id.tvAddFounds)
    TextView tvAddFounds;
    @BindView(R.id.tvNewPayments)
    TextView tvNewPayments;
    @BindView(R.id.llAccountStatusBlocked)
    LinearLayout llAccountStatusBlocked;
    @BindView(R.id.llAccountStatusClosed)
    LinearLayout llAccountStatusClosed;

    /**
     * Created in onCreate; showPayments and onItemClick use it without a null check, so onCreate
     * must run before any list arrives.
     */
    private AccountPaymentsAdapter adapter;
    /**
     * Set by onLoadingStarted and cleared by showPayments or showMessageWithAction; while it is
     * set, the refresh listener ignores a pull.
     */
    private boolean loading = false;
    /**
     * Recomputed on each delivered list; true once a response brings no rows beyond what the
     * adapter already holds.
     */
    private boolean allLoaded = false;
    /**
     * Next page to request. The first load from the presenter uses page 1, and showPayments then
     * raises this to 2, so the first loadMore asks for page 2 with 10 rows; a refresh resets it to
     * 1.
     */
    private int page = 1;

    @Override
    public CustomerAccount getAccount() {
        // Reads the extra again on every call instead of caching it; the result is null when the
        // intent has no such extra.
        return getIntent().getParcelableExtra("bundle");
    }

    @Override
    public void onLoadingStarted() {
        loading = true;
    }

    /**
     * Picks the two-auth screen: the funds variant for add funds, the payments variant for a new
     * payment.
     */
    private void setPaymentFlowActive(boolean isAddFunds) {
        if (isAddFunds) {
            ActivityNavigator.startTwoAuthFunds(this);
        } else {
            ActivityNavigator.startTwoAuthPayments(this);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the adapter's current sorted list; the account number is passed
        // along with the chosen payment.
        ActivityNavigator.startPaymentDetail(this, adapter.getItem(position), getAccount().getNumber());
    }

    @Override
    public void showPayments(List<AccountPayment> payments) {
        loading = false;
        srlAccountPayments.setRefreshing(false);
        page++;
        // no new items compared to what is shown means the last page was reached
        allLoaded = payments.size() == adapter.getItemCount();
        // Must come after the allLoaded check, because getItemCount reports the new list once this
        // runs.
        adapter.setItems(payments);

        // Checked after setItems, so an empty response swaps the list for the empty view.
        if (adapter.isEmpty()) {
            showEmptyState();
        } else {
            showTransactionList();
        }
    }

    private void showEmptyState() {
        rvAccountTransactionList.setVisibility(View.GONE);
        ViewUtils.fadeInDefault(emptyView);
    }

    private void showTransactionList() {
        ViewUtils.fadeInDefault(rvAccountTransactionList);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the header from the intent's account before any network data arrives.
        bindAccount(getAccount());

        // Debounced listeners keep a quick double tap from opening two flows.
        ViewUtils.setDebouncedClickListener(tvAddFounds, this::onAddFundsClicked);
        ViewUtils.setDebouncedClickListener(tvNewPayments, this::onNewPaymentClicked);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the list take its full content height inside the NestedScrollView.
        // With nested scrolling turned off, the outer view does all the scrolling, so it must be
        // the one that drives paging.
        layoutManager.setAutoMeasureEnabled(true);
        adapter = new AccountPaymentsAdapter(this);
        adapter.addListener(this);
        rvAccountTransactionList.setLayoutManager(layoutManager);
        rvAccountTransactionList.setNestedScrollingEnabled(false);
        rvAccountTransactionList.setAdapter(adapter);

        EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return allLoaded;
            }

            @Override
            public boolean isLastPage() {
                return loading;
            }

            @Override
            public void loadMore() {
                // Requests whatever page the field holds, with the same limit of 10 used by the
                // first load and by refresh.
                getPresenter().loadPayments(page, 10);
            }
        };

        // Attached to the NestedScrollView because the RecyclerView itself never scrolls here.
        nestedScrollView.setOnScrollChangeListener(scrollListener);

        srlAccountPayments.setOnRefreshListener(() -> {
            if (!loading) {
                // Reloads both the account info and the first page through loadAccountData. That
                // path never calls onLoadingStarted, so loading stays false during a refresh.
                page = 1;
                getPresenter().loadAccountData(page, 10);
            }
        });
        // Shows the spinner at once, because bindView in the presenter starts the first load
        // without a user gesture.
        srlAccountPayments.setRefreshing(true);
    }

    void onAddFundsClicked() {
        // checkAccess chooses between opening the funding instructions for this account number and
        // starting the funds two-auth flow.
        getPresenter().checkAccess(
                () -> ActivityNavigator.startFundingInstructions(this, getAccount().getNumber()),
                () -> setPaymentFlowActive(true)
        );
    }

    void onNewPaymentClicked() {
        // Inflated with no parent because the dialog supplies the container.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_new_payment, null);
        RadioGroup radioGroup = dialogView.findViewById(R.id.rgPayment);
        ViewUtils.createAlertDialogBuilder(this)
                .setTitle(R.string.new_payment)
                .setView(dialogView)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.ok, (dialog, which) -> {

                    CustomerAccount account = getAccount();
                    if (account == null) {
                        // Fails inside the OK handler before any access check runs if the intent
                        // carries no account.
                        throw new IllegalStateException("Account cannot be null");
                    }
                    getPresenter().checkAccess(
                            () -> {
                                // The radio selection is read only when the access callback runs;
                                // with nothing selected the id is -1, which reaches the default
                                // branch and shows a toast.
                                switch (radioGroup.getCheckedRadioButtonId()) {
                                    case R.id.rbCardTopUp:
                                        ActivityNavigator.startCardPaymentWithAccount(this, account);
                                        break;
                                    case R.id.rbToPayBetweenMyAccount:
                                        ActivityNavigator.startAccountPaymentForAccount(this, account);
                                        break;
                                    case R.id.rbBankPayment:
                                        ActivityNavigator.startExternalPaymentForAccount(this, account);
                                        break;
                                    case R.id.rbToSatchelPayAccount:
                                        ActivityNavigator.startInternalPaymentWithAccount(this, account);
                                        break;
                                    default:
                                        Toast.makeText(this, R.string.select_option, Toast.LENGTH_SHORT).show();
                                }
                            },
                            () -> setPaymentFlowActive(false)
                    );
                }).show();

    }

    /**
     * Does nothing without an account. Only state 2 keeps both actions visible; for example, state
     * 1 hides them and fades in llAccountStatusBlocked, and state 3 hides them and fades in
     * llAccountStatusClosed.
     */
    private void bindAccount(CustomerAccount account) {
        if (account == null) {
            return;
        }

        setTitleText(account.getName());
        setSubtitle(account.getNumber());
        int accountState = account.getState();
        if (accountState != 2) {
            tvAddFounds.setVisibility(View.GONE);
            tvNewPayments.setVisibility(View.GONE);
        }

        if (accountState == 1) {
            ViewUtils.fadeInDefault(llAccountStatusBlocked);
        } else if (accountState == 3) {
            ViewUtils.fadeInDefault(llAccountStatusClosed);
        }

        tvCustomerAccountBalance.setBalance(account.getBalance());
    }

    @Override
    public void showAccountInfo(AccountInfo accountInfo) {
        // Can only fade the actions in, never hide them, so the hiding done in bindAccount stays
        // unless both conditions hold.
        if (accountInfo.isShowFundingInstructions() && getAccount().getState() == CustomerAccount.State.ACTIVE) {
            ViewUtils.fadeInDefault(tvAddFounds);
            ViewUtils.fadeInDefault(tvNewPayments);
        }
    }

    @Override
    public void showMessageWithAction(String message, Runnable runnable) {
        // On an error, clears loading and stops the spinner so that a later pull or scroll can
        // load again.
        super.showMessageWithAction(message, runnable);
        loading = false;
        srlAccountPayments.setRefreshing(false);
    }

    @Override
    public void runConditional(boolean value, Runnable runnableOnTrue, Runnable runnableOnFalse) {
        // Lets the shared ConditionalRunner decide which runnable to run for this activity.
        ConditionalRunner.runIf(this, value, runnableOnTrue, runnableOnFalse);
    }
}
