/*
 * Turns CustomerAccount items into selectable rows. It keeps the full list and shows either all of
 * it or the subset that matches a search query read from a ValueProvider. A SelectedAccountHolder
 * shared with every view holder tracks which account id shows the checkmark; a click updates it
 * and rebinds all rows. After each setItems an EmptyListener learns whether the shown list is
 * empty, and a static flag makes revenue accounts appear disabled.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.account;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.core.GlideProvider;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.util.AccountFilters;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.view.base.BaseSelectableAdapter;
import com.zaldetec.whitelabelandroid.view.base.ValueProvider;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ScopeVersion(R.layout.item_payment_source_selectable)
public class AccountSourceAdapter
    extends BaseSelectableAdapter<CustomerAccount, AccountSourceAdapter.SourceAccountViewHolder> {

  /**
   * Created once and passed to each view holder, so a change here alters what every row shows on
   * its next bind; -1 means nothing is selected.
   */
  private final SelectedAccountHolder selection = SelectedAccountHolder.createDefault();
  /**
   * The unfiltered items, kept so applyFilter can filter the whole list again when the query
   * changes.
   */
  private List<CustomerAccount> accounts = new ArrayList<>();
  private ValueProvider<String> queryProvider;
  private EmptyListener emptyListener;
  /**
   * Static, so it is shared by every adapter instance and read by the static view holder class;
   * the activity sets it before attaching the adapter.
   */
  private static Boolean hideRevenueAccounts;

  @Override
  public boolean areItemsTheSame(CustomerAccount beforeItem, CustomerAccount item) {
    // Rows are matched by id when diffing, so a renamed account counts as the same item with
    // changed content.
    return beforeItem.getId().equals(item.getId());
  }

  @Override
  public boolean areContentsTheSame(CustomerAccount beforeItem, CustomerAccount item) {
    // The name and the balance are compared, so a change in either counts as changed content.
    return beforeItem.getName().equals(item.getName())
        && beforeItem.getBalance().getAmount().equals(item.getBalance().getAmount());
  }

  @Override
  public SourceAccountViewHolder createItemViewHolder(View itemView, int viewType) {
    return new SourceAccountViewHolder(itemView, selection);
  }

  @Override
  public void onItemClick(int index) {
    super.onItemClick(index);
    CustomerAccount account = getItem(index);
    // Only an account with a balance above zero takes the checkmark; clicking one at 0 still runs
    // the base click handling but leaves the selection unchanged.
    boolean hasBalance = account.getBalance().getAmount().compareTo(new BigDecimal("0")) > 0;
    if (hasBalance)
      selection.setId(account.getId());
    // Every row is rebound, because both the previously checked row and the newly checked one must
    // redraw.
    notifyDataSetChanged();
  }

  public static void setRevenueHidden(boolean revenueHidden) {
    hideRevenueAccounts = revenueHidden;
  }

  public void setQueryProvider(ValueProvider<String> queryProvider) {
    this.queryProvider = queryProvider;
  }

  /**
   * Ignores null and -1, so a missing current-id extra keeps the default state with nothing
   * selected.
   */
  public void selectAccount(Long accountId) {
    if (accountId != null && accountId != -1) {
      selection.setId(accountId);
    }
  }

  @Override
  public void setItems(List<CustomerAccount> items) {
    accounts = items;
    // With no provider or an empty query, every item is shown; otherwise an account is kept when
    // AccountFilters.matchesSearch accepts it against the provider's current value.
    if (queryProvider == null || TextUtils.isEmpty(queryProvider.getValue())) {
      super.setItems(items);
    } else {
      List<CustomerAccount> filtered = new ArrayList<>();
      for (CustomerAccount account : items) {
        if (AccountFilters.matchesSearch(account, queryProvider)) {
          filtered.add(account);
        }
      }
      super.setItems(filtered);
    }
    // Emptiness is judged on the shown, filtered items, so a query that matches nothing reports
    // true even when accounts still holds rows.
    if (emptyListener != null) emptyListener.onEmptyChanged(getItems().isEmpty());
  }

  public void applyFilter() {
    // Runs the filter again over the stored unfiltered list, using whatever query the provider now
    // returns.
    setItems(accounts);
  }

  public void setEmptyListener(EmptyListener emptyListener) {
    this.emptyListener = emptyListener;
  }

  interface EmptyListener {
    void onEmptyChanged(boolean isEmpty);
  }

  public static class SourceAccountViewHolder
      extends BaseSelectableAdapter.BaseSelectableViewHolder<CustomerAccount> {

    @BindView(R.id.parent)
    ConstraintLayout parent;
    /**
     * The same instance the adapter owns; bind reads it to decide whether this row gets the
     * checkmark.
     */
    private SelectedAccountHolder selection;

    public SourceAccountViewHolder(View itemView, SelectedAccountHolder holder) {
      super(itemView);
      this.selection = holder;
    }

    @BindView(R.id.ivPartyIcon)
    ImageView mIvPartyIcon;

    @BindView(R.id.tvPartyName)
    TextView mTvPartyName;

    @BindView(R.id.tvPartyBalance)
    CurrencyTextView mTvPartyBalance;

    @BindView(R.id.ivPartyChecked)
    ImageView mIvPartyChecked;

    @Override
    public void bind(CustomerAccount item, int index, boolean isSelected) {
      // Rows that don't match use INVISIBLE rather than GONE, so the checkmark keeps its space in
      // the row layout.
      mIvPartyChecked.setVisibility(selection.getId() == item.getId() ? View.VISIBLE : View.INVISIBLE);
      // When the hide flag is set, revenue rows get a red notice in place of the balance and a
      // disabled parent; the else branch sets both back, because a recycled holder may still carry
      // the disabled state from an earlier row.
      if (hideRevenueAccounts && item.isRevenue()) {
        mTvPartyBalance.setText("Transfers to this account are not available");
        parent.setEnabled(false);
        mTvPartyBalance.setTextColor(Color.RED);
      } else {
        parent.setEnabled(true);
        mTvPartyBalance.setBalanceAndRefresh(item.getBalance());
        mTvPartyBalance.setTextColor(Color.BLACK);
      }

      GlideProvider.getRequestManager(itemView)
          .load(R.drawable.ic_account_dark_24dp)
          .into(mIvPartyIcon);

      mTvPartyName.setText(item.getName());
    }
  }
}
