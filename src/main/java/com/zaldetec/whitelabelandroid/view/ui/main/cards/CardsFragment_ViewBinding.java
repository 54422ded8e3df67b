/*
 * Fills CardsFragment's four view fields by looking up the list, empty text, empty layout and
 * refresh layout in the root view and casting each to its type. It fails if any of them is
 * missing. unbind does nothing, so the fields keep their references.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.cards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class CardsFragment_ViewBinding implements Unbinder {
  public CardsFragment_ViewBinding(CardsFragment target, View source) {
    target.mRvAccountList = Utils.findRequiredViewAsType(source, R.id.rvAccountList, "field 'mRvAccountList'", RecyclerView.class);
    target.mTvEmptyText = Utils.findRequiredViewAsType(source, R.id.tvEmptyText, "field 'mTvEmptyText'", TextView.class);
    target.mLlEmptyView = Utils.findRequiredViewAsType(source, R.id.lEmptyView, "field 'mLlEmptyView'", LinearLayout.class);
    target.mSrlAccount = Utils.findRequiredViewAsType(source, R.id.srlAccount, "field 'mSrlAccount'", SwipeRefreshLayout.class);
  }

  public void unbind() {}
}
