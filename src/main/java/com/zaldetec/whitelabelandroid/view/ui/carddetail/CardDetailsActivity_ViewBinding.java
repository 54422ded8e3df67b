/*
 * Finds each bound view of CardDetailsActivity in the source view and assigns it to the matching
 * field, after the toolbar superclass binding has filled its own fields.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

public class CardDetailsActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
    public CardDetailsActivity_ViewBinding(CardDetailsActivity target, View source) {
        super(target, source);

        // Each lookup passes the field name for its error text, so a layout missing one of these
        // ids fails with a message that points at the field concerned.
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvCustomerAccountBalance, "field 'tvBalance'",
                CurrencyTextView.class);
        target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'ivCalendar'",
                ImageView.class);
        target.rvCardTransfersList = Utils.findRequiredViewAsType(source, R.id.rvAccountTransactionList, "field 'rvCardTransfersList'",
                RecyclerView.class);
        // The two state containers are bound as plain View, so no type check is made for them.
        target.vEmptyLayout = Utils.findRequiredView(source, R.id.empty_transactions_layout, "field 'vEmptyLayout'");
        target.vNotLoadLayout = Utils.findRequiredView(source, R.id.not_load_account_payments_layout, "field 'vNotLoadLayout'");
        target.btnTryAgain = Utils.findRequiredViewAsType(source, R.id.btnTryAgain, "field 'btnTryAgain'", Button.class);
        target.tvAddFounds = Utils.findRequiredViewAsType(source, R.id.tvTopUp, "field 'tvAddFounds'", TextView.class);
        // CardDetailsActivity attaches its endless scroll listener to this scroll view, not to the
        // RecyclerView.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    }
}
