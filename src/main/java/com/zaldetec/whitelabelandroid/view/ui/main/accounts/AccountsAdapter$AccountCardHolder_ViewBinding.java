/*
 * Copies the card holder's views out of an inflated row: the constructor looks up each id in the
 * source view, checks the view's type and stores it in the matching holder field, and unbind has
 * no body.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.accounts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

public class AccountsAdapter$AccountCardHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup fails when the id is absent or the view is of another type, and the quoted
     * string names the field in that error. The field clCustomerAccountBackGrount is read from
     * clCustomerAccountBackGround, and ivLogo is read from logo.
     */
    public AccountsAdapter$AccountCardHolder_ViewBinding(AccountsAdapter.AccountCardHolder target, View source) {
        target.tvCustomerAccountName = Utils.findRequiredViewAsType(source, R.id.tvCustomerAccountName, "field 'tvCustomerAccountName'", TextView.class);
        target.tvCustomerAccountNumber = Utils.findRequiredViewAsType(source, R.id.tvCustomerAccountNumber, "field 'tvCustomerAccountNumber'", TextView.class);
        target.tvCustomerAccountBalance = Utils.findRequiredViewAsType(source, R.id.tvCustomerAccountBalance, "field 'tvCustomerAccountBalance'", CurrencyTextView.class);
        target.clCustomerAccountBackGrount = Utils.findRequiredViewAsType(source, R.id.clCustomerAccountBackGround, "field 'clCustomerAccountBackGrount'", ConstraintLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", ImageView.class);
    }

    public void unbind() {

    }
}
