/*
 * Shows the payment options and decides what tapping each one does, based on the accounts the
 * presenter reports. Pulling the swipe-refresh layout asks the presenter to load accounts, and
 * showAccounts then wires four of the entries either to navigation or to a support message. A
 * navigation tap does not open its screen directly: it asks the presenter to check access, and the
 * presenter answers through runConditional, which chooses the success or failure runnable.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.payments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.presenter.ConditionalRunner;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.base.BaseDialogFragment;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.account.AccountSourcePresenter;
import com.zaldetec.whitelabelandroid.view.widget.IconTextChevronView;

import java.util.List;

@ScopeVersion(R.layout.fragment_payments)
@PresenterBinding(AccountSourcePresenter.class)
public class PaymentsFragment extends BaseDialogFragment<AccountSourcePresenter> implements AccountSourcePresenter.AccountSourceView {

    @BindView(R.id.povCardTopup)
    IconTextChevronView povCardTopup;
    @BindView(R.id.povExternalTransfer)
    IconTextChevronView povExternalTransfer;
    @BindView(R.id.povBetweenAccounts)
    IconTextChevronView povBetweenAccounts;
    @BindView(R.id.povToSatchelPayAccount)
    IconTextChevronView povToSatchelPayAccount;
    @BindView(R.id.povExternalMassPayments)
    IconTextChevronView povExternalMassPayments;
    @BindView(R.id.srlPaymentsLayout)
    SwipeRefreshLayout srlPaymantsLayout;

    public static PaymentsFragment newInstance() {
        return new PaymentsFragment();
    }

    @Override
    public void onLoadStart() {
        // Turns the spinner off rather than on, so a load the presenter starts does not show the
        // indicator by itself; only a user pull turns it on.
        srlPaymantsLayout.setRefreshing(false);
    }

    @Override
    public void showAccounts(List<CustomerAccount> accounts) {
        srlPaymantsLayout.setRefreshing(false);
        // One account is enough to enable real navigation for the four entries; an empty list
        // gives them listeners that only explain the problem.
        if (accounts.size() > 0) {
            bindAction(povCardTopup,  () -> ActivityNavigator.startCardPaymentDefault(getContext()));
            bindAction(povExternalTransfer, () -> ActivityNavigator.startExternalPaymentDefault(getContext()));
            bindAction(povToSatchelPayAccount, () -> ActivityNavigator.startInternalPaymentDefault(getContext()));
            bindAction(povBetweenAccounts, () -> ActivityNavigator.startAccountPayment(getContext()));
        } else {
            // The message id and title are resolved once and shared by all four listeners, so
            // every entry shows the same support dialog.
            final Integer message = R.string.no_active_accounts;
            final String title = getString(R.string.contact_customer_support);
            ViewUtils.setDebouncedClickListener(povCardTopup, () -> showTitledMessage(message, title));
            ViewUtils.setDebouncedClickListener(povExternalTransfer, () -> showTitledMessage(message, title));
            ViewUtils.setDebouncedClickListener(povToSatchelPayAccount, () -> showTitledMessage(message, title));
            ViewUtils.setDebouncedClickListener(povBetweenAccounts, () -> showTitledMessage(message, title));
        }
    }

    @Override
    public void onLoadEnd() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pull reloads accounts and then forces the spinner on; showAccounts turns it off again
        // when the list arrives.
        srlPaymantsLayout.setOnRefreshListener(() -> {
            getPresenter().loadAccounts();
            srlPaymantsLayout.setRefreshing(true);

        });
    }

    /**
     * Navigation goes through checkAccess; the failure branch opens the two-factor setup
     * screen instead of the requested payment.
     */
    private <V extends View> void bindAction(V view, Runnable action) {
        // Debounces the tap and hands the requested action to the presenter instead of running it
        // here. The failure branch calls requireContext, so the fragment must still be attached
        // when that branch fires.
        ViewUtils.setDebouncedClickListener(view, () -> getPresenter().checkAccess(action, () -> ActivityNavigator.startTwoAuthPayments(requireContext())));
    }

    @Override
    public void runConditional(boolean condition, Runnable success, Runnable failure) {
        // The presenter hands its access decision back through this callback, and
        // ConditionalRunner receives the fragment, the flag and both runnables.
        ConditionalRunner.runIf(this, condition, success, failure);
    }

}
