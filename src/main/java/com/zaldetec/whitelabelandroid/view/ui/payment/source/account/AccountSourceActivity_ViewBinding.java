/*
 * Binds the activity's list, empty view and refresh layout from the inflated layout into its
 * package-visible fields, after the base toolbar binding has run. Utils.findRequiredView* fails
 * when an id is missing and names the field in the error.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.account;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;

public class AccountSourceActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
  public AccountSourceActivity_ViewBinding(AccountSourceActivity target, View source) {
    super(target, source);

    target.mRvSourceAccount = Utils.findRequiredViewAsType(source, R.id.rvSourceAccount, "field 'mRvSourceAccount'", RecyclerView.class);
    target.mLAccountEmptyView = Utils.findRequiredView(source, R.id.lAccountEmptyView, "field 'mLAccountEmptyView'");
    target.mSrlHolderLayout = Utils.findRequiredViewAsType(source, R.id.srlHolderLayout, "field 'mSrlHolderLayout'", SwipeRefreshLayout.class);
  }
}
