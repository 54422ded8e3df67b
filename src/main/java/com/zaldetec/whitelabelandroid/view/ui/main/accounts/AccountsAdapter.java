/*
 * Feeds customer account cards to a list. setItems keeps the full list and hands the base adapter
 * either that list or the result of AccountFilters.filterByState with the provider's selection
 * map. It then tells the filter listener whether a provider is attached. areItemsTheSame and
 * areContentsTheSame tell the base adapter which rows are the same account and which need
 * rebinding. Each AccountCardHolder shows the name, number and balance, and picks its background
 * and logo by account state.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.accounts;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.AccountFilters;
import com.zaldetec.whitelabelandroid.view.base.BaseListAdapter;
import com.zaldetec.whitelabelandroid.view.base.BaseRecyclerAdapter;
import com.zaldetec.whitelabelandroid.view.base.ValueProvider;
import com.zaldetec.whitelabelandroid.view.ui.main.accounts.filter.listener.BooleanListener;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@ScopeVersion(R.layout.item_account)
public class AccountsAdapter extends BaseListAdapter<CustomerAccount, AccountsAdapter.AccountCardHolder> {

    /**
     * Last full list given to setItems, kept before filtering so refreshItems can apply changed
     * selections to it. It is an empty list until the first call.
     */
    private List<CustomerAccount> accounts = new ArrayList<>();
    /**
     * Supplies the map from state to selected flag; filtering happens only once this is set and
     * returns a non-null map.
     */
    private ValueProvider<HashMap<Integer, Boolean>> selectionProvider;
    private BooleanListener filterListener;

    public void refreshItems() {
        setItems(accounts);
    }

    @Override
    public boolean areItemsTheSame(CustomerAccount oldItem, CustomerAccount newItem) {
        // Objects.equals makes two null ids count as the same account.
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public void setItems(List<CustomerAccount> items) {
        this.accounts = items;
        // If either the provider or its value is null, every account is shown as given.
        if (selectionProvider == null || selectionProvider.getValue() == null) {
            super.setItems(items);
        } else {
            super.setItems(AccountFilters.filterByState(items, selectionProvider));
        }
        if (filterListener != null) {
            // The flag says only whether a provider is attached, not whether any state is
            // deselected: with all three states selected it is still true.
            filterListener.onValueChanged(selectionProvider != null);
        }
    }

    public void setSelectionProvider(ValueProvider<HashMap<Integer, Boolean>> selectionProvider) {
        this.selectionProvider = selectionProvider;
    }

    public void setFilterListener(BooleanListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public AccountCardHolder createItemViewHolder(View view, int positive) {
        return new AccountCardHolder(view);
    }

    @Override
    public boolean areContentsTheSame(CustomerAccount oldItem, CustomerAccount newItem) {
        // The balance amount, name, number and state are compared, so a change in any of them
        // rebinds the row.
        return oldItem.getBalance().getAmount().equals(newItem.getBalance().getAmount())
                && Objects.equals(oldItem.getName(), newItem.getName())
                && Objects.equals(oldItem.getNumber(), newItem.getNumber())
                && Objects.equals(oldItem.getState(), newItem.getState());
    }

    /**
     * Row holder whose view fields are filled from the row view by
     * AccountsAdapter$AccountCardHolder_ViewBinding.
     */
    static class AccountCardHolder extends BaseRecyclerAdapter.BaseViewHolder<CustomerAccount> {

        Context context;

        @BindView(R.id.tvCustomerAccountName)
        TextView tvCustomerAccountName;
        @BindView(R.id.tvCustomerAccountNumber)
        TextView tvCustomerAccountNumber;
        @BindView(R.id.tvCustomerAccountBalance)
        CurrencyTextView tvCustomerAccountBalance;
        @BindView(R.id.clCustomerAccountBackGround)
        ConstraintLayout clCustomerAccountBackGrount;
        @BindView(R.id.logo)
        ImageView ivLogo;

        AccountCardHolder(View itemView) {
            super(itemView);
            // Colors and drawables for the card are resolved through this application context.
            this.context = itemView.getContext().getApplicationContext();
        }

        @Override
        public void bind(CustomerAccount customerAccount, int position) {
            tvCustomerAccountName.setText(customerAccount.getName());
            tvCustomerAccountNumber.setText(customerAccount.getNumber());
            tvCustomerAccountBalance.setBalanceAndRefresh(customerAccount.getBalance());

            // 1 = blocked, 3 = closed, anything else is shown as active
            switch (customerAccount.getState()) {
                case CustomerAccount.State.BLOCKED:
                    setCardBackground(R.color.account_blocked);

                    setLogo(R.drawable.card_logotype, false);
                    break;
                case CustomerAccount.State.CLOSED:
                    setCardBackground(R.color.account_closed);

                    setLogo(R.drawable.ic_card_logotype_non_active, true);
                    break;
                default:
                    setCardBackground(R.color.white);

                    setLogo(R.drawable.card_logotype, false);
            }

        }

        /**
         * Turns a color resource id into a color int and paints the card background with it.
         */
        private void setCardBackground(int colorId) {
            clCustomerAccountBackGrount.setBackgroundColor(
                    ContextCompat.getColor(context, colorId));
        }

        /**
         * Grays the logo with a saturation filter only when asked to and the drawable is not
         * ic_card_logotype_non_active; the drawable itself is set in every case.
         */
        private void setLogo(int drawableId, boolean shouldSetColorAdjustment) {
            if (shouldSetColorAdjustment && drawableId != R.drawable.ic_card_logotype_non_active) {
                ColorMatrix matrix = new ColorMatrix();
                // Saturation 0 removes all color, leaving shades of gray.
                matrix.setSaturation(0);

                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                ivLogo.setColorFilter(filter);
            }

            ivLogo.setImageDrawable(ContextCompat.getDrawable(context, drawableId));
        }
    }
}
