/*
 * Shows the customer's accounts in a swipe-to-refresh list so the user can pick one as a payment
 * source or destination, and returns the pick to the caller in the "payment-source" extra. The
 * presenter loads accounts and passes them to showAccounts, which drops the excluded account,
 * marks the current one and fills the adapter. The adapter then reports emptiness back through
 * toggleEmptyState. A search menu, offered only when a current account id was passed, sends
 * queries through SearchQueryListener into onQueryChanged, and the adapter reads the query back
 * through getValue while it filters.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.account;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.util.ActivityHelper;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.scope.ActivityScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.scope.ServiceScope;
import com.zaldetec.whitelabelandroid.presenter.ConditionalRunner;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.base.BaseSelectableAdapter;
import com.zaldetec.whitelabelandroid.view.base.ValueProvider;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

@ServiceScope
@ActivityScope
@PresenterBinding(AccountSourcePresenter.class)
@ScopeVersion(R.layout.activity_source_payment_account)
public class AccountSourceActivity extends AbsToolbarActivity<AccountSourcePresenter>
    implements AccountSourcePresenter.AccountSourceView, BaseSelectableAdapter.SelectionListener,
    ValueProvider<String> {

  @BindView(R.id.rvSourceAccount)
  RecyclerView mRvSourceAccount;

  @BindView(R.id.lAccountEmptyView)
  View mLAccountEmptyView;

  @BindView(R.id.srlHolderLayout)
  SwipeRefreshLayout mSrlHolderLayout;

  private AccountSourceAdapter adapter;
  /**
   * Id of an account to leave out of the list; it is -1 when the extra is absent, and -1 turns the
   * exclusion off.
   */
  private Long excludedId;
  /**
   * Id of the account to mark as already chosen, or -1 when absent; it also decides whether the
   * search menu is offered.
   */
  private Long currentId;
  /**
   * True when picking the account the money leaves from; then zero-balance accounts are refused
   * and revenue accounts stay selectable.
   */
  private Boolean chooseIsFrom;
  /**
   * Starts empty so the adapter shows every account until the user types.
   */
  private String searchQuery = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.select_account);

    Intent receivedData = getIntent();
    if (receivedData != null) {
      // getLongExtra falls back to -1, the same value the exclusion and selection checks treat as
      // "none".
      excludedId = receivedData.getLongExtra("excluded-id", -1);
      chooseIsFrom = receivedData.getBooleanExtra("choose_is_from", false);
      currentId = receivedData.getLongExtra("current-id", -1);
    }

    adapter = new AccountSourceAdapter();
    AccountSourceAdapter.setRevenueHidden(!chooseIsFrom);//revenue accounts are disabled only when picking the destination account
    adapter.setSelectionListener(this);
    adapter.setQueryProvider(this);
    // The adapter calls this after every setItems, so a filter that leaves no rows swaps in the
    // empty view with animation.
    adapter.setEmptyListener(this::toggleEmptyState);

    mRvSourceAccount.setLayoutManager(new LinearLayoutManager(this));
    mRvSourceAccount.setAdapter(adapter);
    // Change animations are set to zero length, so a rebound row updates in place without a
    // cross-fade.
    mRvSourceAccount.getItemAnimator().setChangeDuration(0);
    // Pull-to-refresh reloads through the presenter, which routes the result back into
    // showAccounts.
    mSrlHolderLayout.setOnRefreshListener(() -> {
      getPresenter().loadAccounts();
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Search is offered only when the caller passed a current account; returning false shows no
    // menu.
    if (currentId != null && currentId != -1) {
      getMenuInflater().inflate(R.menu.search_menu, menu);

      SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
      searchView.setOnQueryTextListener(new SearchQueryListener(this));
      return true;
    }
    return false;
  }

  @Override
  public void onBackPressed() {
    // A canceled result tells the caller that no account was chosen.
    setResult(RESULT_CANCELED);
    finish();
  }

  /**
   * Stores the query before filtering because the adapter reads it back through getValue() while it
   * filters.
   */
  public boolean onQueryChanged(String query) {
    searchQuery = query;
    adapter.applyFilter();
    return true;
  }

  @Override
  public String getValue() {
    return searchQuery;
  }

  @Override
  public void onSelectionChanged(int position) {
    CustomerAccount account = adapter.getItem(position);
    // Example: with chooseIsFrom true, an account whose balance is 0 or -5 shows the
    // insufficient-funds message and the screen stays open; when picking a destination, any
    // balance is accepted.
    if (account.getBalance().getAmount().compareTo(new BigDecimal("0")) <= 0 && chooseIsFrom) {
      showMessageRes(R.string.insufficent_funds);
    } else {
      setResult(RESULT_OK, new Intent().putExtra("payment-source", account));
      ActivityHelper.applyTransition(this);
      finish();
    }
  }

  /**
   * Removes the account whose id equals excludedId from the given list in place and returns that
   * same list. API 24 and up use removeIf; older versions walk an Iterator, because removeIf is
   * not available there.
   */
  private List<CustomerAccount> excludeCurrentAccount(List<CustomerAccount> accounts) {
    if (excludedId != null && excludedId != -1) {
      if (Build.VERSION.SDK_INT >= 24) {
        accounts.removeIf(account -> account.getId().equals(excludedId));
      } else {
        for (Iterator<CustomerAccount> iterator = accounts.iterator(); iterator.hasNext(); ) {
          CustomerAccount account = iterator.next();
          if (account.getId().equals(excludedId)) {
            iterator.remove();
          }
        }
      }
    }
    return accounts;
  }

  @Override
  public void runConditional(boolean is2faEnabled, Runnable on2faEnabled, Runnable on2faDisabled) {
    ConditionalRunner.runIf(this, is2faEnabled, on2faEnabled, on2faDisabled);
  }

  @Override
  public void showAccounts(List<CustomerAccount> accounts) {
    // The list is changed in place, so the return value is not needed; exclusion runs before
    // setItems so the excluded account never reaches the adapter.
    excludeCurrentAccount(accounts);
    // The selection is set before the items so that the first bind already shows the checkmark on
    // the current account.
    adapter.selectAccount(currentId);
    adapter.setItems(accounts);
    // Decided on the list after exclusion, not on the filtered rows; this runs after the adapter's
    // empty listener has already fired from setItems.
    if (accounts.isEmpty()) {
      showEmptyState(false);
    } else {
      showAccountList(false);
    }
  }

  /**
   * The non-animated path is the load path: it hides the list outright before the empty view fades
   * in, while the animated path leaves the list's visibility alone.
   */
  private void showEmptyState(boolean animate) {
    if (!animate) {
      mRvSourceAccount.setVisibility(View.GONE);
    }
    ViewUtils.fadeInDefault(mLAccountEmptyView);
  }

  private void toggleEmptyState(boolean isEmpty) {
    if (isEmpty) {
      showEmptyState(true);
    } else {
      showAccountList(true);
    }
  }

  /**
   * Mirrors showEmptyState: only the non-animated path fades the list in, and the empty view is
   * hidden in both cases.
   */
  private void showAccountList(boolean animate) {
    if (!animate) {
      ViewUtils.fadeInDefault(mRvSourceAccount);
    }
    mLAccountEmptyView.setVisibility(View.GONE);
  }

  /**
   * The presenter calls this from doFinally when loading finishes, so it clears the refresh
   * spinner; onLoadEnd is called on subscribe and turns the spinner on.
   */
  @Override
  public void onLoadStart() {
    mSrlHolderLayout.setRefreshing(false);
  }

  @Override
  public void onLoadEnd() {
    mSrlHolderLayout.setRefreshing(true);
  }
}
