/*
 * Binds the four views of one payment row to the fields of the view holder: date label, type icon,
 * narrative and amount. Each lookup fails when the item layout lacks the id or the view has
 * another type, so the row layout must define all four.
 */
package com.zaldetec.whitelabelandroid.view.ui.accountdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

public class AccountPaymentsAdapter$AccountPaymentViewHolder_ViewBinding implements Unbinder {

    public AccountPaymentsAdapter$AccountPaymentViewHolder_ViewBinding(AccountPaymentsAdapter.AccountPaymentViewHolder target, View source) {
        target.tvDateIdentifier = Utils.findRequiredViewAsType(source, R.id.tvDateIdentifier, "field 'tvDateIdentifier'", TextView.class);
        target.ivPaymentTypeIcon = Utils.findRequiredViewAsType(source, R.id.ivPaymentTypeIcon, "field 'ivPaymentTypeIcon'", ImageView.class);
        target.tvPaymentNarrative = Utils.findRequiredViewAsType(source, R.id.tvPaymentNarrative, "field 'tvPaymentNarrative'", TextView.class);
        target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tvPaymentAmount, "field 'tvPaymentAmount'", CurrencyTextView.class);
    }

    public void unbind() {}
}
