/*
 * Connects the three @BindView fields of CardSourceActivity to the inflated layout, after the
 * parent binding has run. Each lookup is required, so a layout missing one of these ids fails when
 * the binding is built, and the error names the field. The list and refresh layout lookups also
 * check the widget class.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;

public class CardSourceActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
  public CardSourceActivity_ViewBinding(CardSourceActivity target, View source) {
    super(target, source);

    target.mRvCards = Utils.findRequiredViewAsType(source, R.id.rvCards, "field 'mRvCards'", RecyclerView.class);
    target.mLCardEmptyView = Utils.findRequiredView(source, R.id.lCardEmptyView, "field 'mLCardEmptyView'");
    target.mSrlHolderLayout = Utils.findRequiredViewAsType(source, R.id.srlHolderLayout, "field 'mSrlHolderLayout'", SwipeRefreshLayout.class);
  }
}
