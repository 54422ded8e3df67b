/*
 * Fills AccountsFragment's six view fields from the inflated layout in its constructor, with five
 * of them checked against their types; unbind has no body.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.accounts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

/**
 * Binds the fragment's fields from the inflated view; ixsafenLayout is looked up as a plain View.
 */
public class AccountsFragment_ViewBinding implements Unbinder {
    /**
     * Any id missing from the layout makes its lookup fail, so every id here must be present;
     * lEmptyView is read from lEmptyVIew as spelled.
     */
    public AccountsFragment_ViewBinding(AccountsFragment target, View source) {
        // The quoted string names the field in the error that a failed lookup raises.
        target.srlAccountLayout = Utils.findRequiredViewAsType(source, R.id.srlAccountLayout, "field 'srlAccountLayout'", SwipeRefreshLayout.class);
        target.rvAccountList = Utils.findRequiredViewAsType(source, R.id.rvAccountList, "field 'rvAccountList'", RecyclerView.class);
        target.lEmptyView = Utils.findRequiredViewAsType(source, R.id.lEmptyVIew, "field 'lEmptyView'", LinearLayout.class);
        target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tvEmptyText, "field 'mTvEmptyText'", TextView.class);
        target.mIxsafenStart = Utils.findRequiredViewAsType(source, R.id.ixsafenStart, "field 'mIxsafenStart'", TextView.class);
        target.mIxsafenLayout = Utils.findRequiredView(source, R.id.ixsafenLayout, "field 'mIxsafenLayout'");
    }

    public void unbind() {

    }
}
