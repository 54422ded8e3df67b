/*
 * Finds each bound view in PaymentsFragment's inflated layout by id and assigns it to the matching
 * field, checking its type.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.payments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.widget.IconTextChevronView;

public class PaymentsFragment_ViewBinding implements Unbinder {

    /**
     * Each lookup is required, so if the layout lacks any of these six ids, or holds a view of
     * another class under one of them, binding fails here instead of leaving a null field.
     */
    public PaymentsFragment_ViewBinding(PaymentsFragment target, View source) {
        target.povCardTopup = Utils.findRequiredViewAsType(source, R.id.povCardTopup, "field 'povCardTopup'", IconTextChevronView.class);
        target.povExternalTransfer = Utils.findRequiredViewAsType(source, R.id.povExternalTransfer, "field 'povExternalTransfer'", IconTextChevronView.class);
        target.povBetweenAccounts = Utils.findRequiredViewAsType(source, R.id.povBetweenAccounts, "field 'povBetweenAccounts'", IconTextChevronView.class);
        target.povToSatchelPayAccount = Utils.findRequiredViewAsType(source, R.id.povToSatchelPayAccount, "field 'povToSatchelPayAccount'", IconTextChevronView.class);
        target.povExternalMassPayments = Utils.findRequiredViewAsType(source, R.id.povExternalMassPayments, "field 'povExternalMassPayments'", IconTextChevronView.class);
        target.srlPaymantsLayout = Utils.findRequiredViewAsType(source, R.id.srlPaymentsLayout, "field 'srlPaymantsLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Releases nothing, so the fields assigned above keep their view references after unbinding.
     */
    public void unbind() {}
}
