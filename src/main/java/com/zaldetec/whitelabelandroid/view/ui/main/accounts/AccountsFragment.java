/*
 * Shows the customer's accounts with pull-to-refresh, an empty-state panel and a verification
 * banner. The presenter delivers accounts to showAccounts and verification flags to
 * showIxsafenState. The fragment hands the accounts to AccountsAdapter and also serves as the
 * adapter's ValueProvider, so the adapter filters by filterSelections. After each setItems the
 * adapter calls updateContentState, which shows either the list or the empty panel. When the host
 * is MainScreenActivity, new filter sets from the activity replace the selections and re-filter
 * the stored list.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.AccountFilters;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.base.BaseDialogFragment;
import com.zaldetec.whitelabelandroid.view.base.BaseRecyclerAdapter;
import com.zaldetec.whitelabelandroid.view.base.ValueProvider;
import com.zaldetec.whitelabelandroid.view.ui.main.MainScreenActivity;

import java.util.HashMap;
import java.util.List;

@ScopeVersion(R.layout.fragment_accounts)
@PresenterBinding(AccountsPresenter.class)
public class AccountsFragment extends BaseDialogFragment<AccountsPresenter> implements AccountsPresenter.AccountsView, BaseRecyclerAdapter.OnItemClickListener, ValueProvider<HashMap<Integer, Boolean>> {

    @BindView(R.id.srlAccountLayout)
    SwipeRefreshLayout srlAccountLayout;
    @BindView(R.id.rvAccountList)
    RecyclerView rvAccountList;
    @BindView(R.id.lEmptyVIew)
    LinearLayout lEmptyView;
    @BindView(R.id.ixsafenLayout)
    View mIxsafenLayout;
    @BindView(R.id.tvEmptyText)
    TextView mTvEmptyText;
    @BindView(R.id.ixsafenStart)
    TextView mIxsafenStart;
    private AccountsAdapter adapter;
    /**
     * Map from CustomerAccount.State constant to whether that state is shown. The adapter reads it
     * through getValue, and the activity callback replaces it whole.
     */
    private HashMap<Integer, Boolean> filterSelections;
    /**
     * Current filter kind, starting at DEFAULT and resolved from its previous value on every
     * filter change; it picks the empty-state text.
     */
    private AccountFilter filter = AccountFilter.DEFAULT;

    /**
     * With filters active the list is faded in only when it is hidden; the empty view is hidden in
     * every case.
     */
    private void updateRecyclerVisibility(boolean hasFilters) {
        if (!hasFilters || rvAccountList.getVisibility() != View.VISIBLE) {
            ViewUtils.fadeInDefault(rvAccountList);
        }
        lEmptyView.setVisibility(View.GONE);
    }

    private void updateEmptyState(boolean hasFilters) {
        // Without filters the list is hidden outright; with filters its visibility is left as it
        // is before the empty panel fades in.
        if (!hasFilters) {
            rvAccountList.setVisibility(View.GONE);
        }
        ViewUtils.fadeInDefault(lEmptyView);
        mTvEmptyText.setText(AccountFilters.describeEmptyState(getContext(), filter));
    }

    private void setupLayoutManager() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvAccountList.setLayoutManager(layoutManager);
    }

    public static AccountsFragment newInstance() {
        return new AccountsFragment();
    }

    private void observeMainScreen() {
        FragmentActivity activity = getActivity();

        // The filter callback is registered only when the host is MainScreenActivity; with other
        // hosts the initial selections stay.
        if (activity instanceof MainScreenActivity) {
            MainScreenActivity mainScreenActivity = (MainScreenActivity) activity;
            mainScreenActivity.setAccountsFilter(filterSet -> {
                this.filter = AccountFilters.resolveFilter(this.filter, filterSet);
                filterSelections = filterSet;
                // Re-runs setItems on the adapter's full stored list, so the new selections apply
                // to every account and updateContentState follows.
                adapter.refreshItems();
            });
        }
    }

    private void initFilterSelections() {
        // All three states start selected.
        filterSelections = new HashMap<>();
        filterSelections.put(CustomerAccount.State.BLOCKED, true);
        filterSelections.put(CustomerAccount.State.ACTIVE, true);
        filterSelections.put(CustomerAccount.State.CLOSED, true);
    }

    @Override
    public void showMessageWithAction(String actionName, Runnable action) {
        super.showMessageWithAction(actionName, action);

        // Stops the refresh spinner when a message is shown, so it does not keep spinning.
        if (srlAccountLayout.isRefreshing()) {
            srlAccountLayout.setRefreshing(false);
        }
    }

    public HashMap<Integer, Boolean> getFilterSelections() {
        return filterSelections;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before observeMainScreen, whose callback calls refreshItems on
        // it.
        adapter = new AccountsAdapter();
        adapter.addListener(this);
        adapter.setFilterListener((boolean hasFilters) -> updateContentState(hasFilters));
        rvAccountList.setAdapter(adapter);
        rvAccountList.setNestedScrollingEnabled(false);
        setupLayoutManager();
        srlAccountLayout.setOnRefreshListener(() -> {
            getPresenter().loadAccounts();
        });
        // The spinner stays on until showAccounts or showMessageWithAction turns it off.
        srlAccountLayout.setRefreshing(true);
        initFilterSelections();
        observeMainScreen();
        AccountsPresenter presenter = getPresenter();
        presenter.checkIxsafen();

        // The flag pair starts validation in a new task and clears the current one, so going back
        // does not return here.
        ViewUtils.setDebouncedClickListener(mIxsafenStart, () -> ActivityNavigator.startIxsafenValidation(getContext(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void showAccounts(List<CustomerAccount> accounts) {
        srlAccountLayout.setRefreshing(false);
        // Items are set before the provider is attached, so the first delivery is unfiltered and
        // reports no filters; later loads are filtered by filterSelections.
        adapter.setItems(accounts);
        adapter.setSelectionProvider(this);
    }

    @Override
    public HashMap<Integer, Boolean> getValue() {
        return filterSelections;
    }

    @Override
    public void onItemClick(int position) {
        ActivityNavigator.startAccountDetailsDefault(getContext(), adapter.getItem(position));
    }

    @Override
    public void showIxsafenState(boolean approved, boolean required, boolean resubmission) {
        if (approved) {
            mIxsafenLayout.setVisibility(View.GONE);
        } else if (required) {
            // Approved hides the banner; required without approval leaves for validation in a
            // fresh task; in any other case nothing changes.
            ActivityNavigator.startIxsafenValidation(getContext(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }

    private void updateContentState(boolean hasFilters) {
        if (adapter.isEmpty()) {
            updateEmptyState(hasFilters);
        } else {
            updateRecyclerVisibility(hasFilters);
        }
    }

    public enum AccountFilter {
        BLOCKED, ACTIVE, CLOSED, DEFAULT, SOME_FILTERS, NO_FILTER
    }
}
