/*
 * Finds each view that AccountDetailsActivity declares with @BindView in the inflated layout and
 * assigns it to the matching field. The superclass binding runs first for the inherited toolbar
 * fields. findRequiredViewAsType fails when an id is missing or the view has a different type, and
 * the quoted field name appears in that error.
 */
package com.zaldetec.whitelabelandroid.view.ui.accountdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

public class AccountDetailsActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {

    public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target, View source) {
        super(target, source);

        // Each line writes a package-private field of the activity directly, which is why those
        // fields cannot be private; every id listed must exist in activity_account_details.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.rvAccountTransactionList = Utils.findRequiredViewAsType(source, R.id.rvAccountTransactionList, "field 'rvAccountTransactionList'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_transactions_layout, "field 'emptyView'", LinearLayout.class);
        target.tvCustomerAccountBalance = Utils.findRequiredViewAsType(source, R.id.tvCustomerAccountBalance, "field 'tvCustomerAccountBalance'", CurrencyTextView.class);
        target.tvAddFounds = Utils.findRequiredViewAsType(source, R.id.tvAddFounds, "field 'tvAddFounds'", TextView.class);
        target.tvNewPayments = Utils.findRequiredViewAsType(source, R.id.tvNewPayments, "field 'tvNewPayments'", TextView.class);
        target.srlAccountPayments = Utils.findRequiredViewAsType(source, R.id.srlAccountPayments, "field 'srlAccountPayments'", SwipeRefreshLayout.class);
        target.llAccountStatusBlocked = Utils.findRequiredViewAsType(source, R.id.llAccountStatusBlocked, "field 'llAccountStatusBlocked'", LinearLayout.class);
        target.llAccountStatusClosed = Utils.findRequiredViewAsType(source, R.id.llAccountStatusClosed, "field 'llAccountStatusClosed'", LinearLayout.class);
    }
}
