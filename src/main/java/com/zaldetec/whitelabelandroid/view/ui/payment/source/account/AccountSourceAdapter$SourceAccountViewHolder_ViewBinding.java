/*
 * Looks up the five views that a selectable account row needs and assigns them to the view
 * holder's fields; a lookup fails, naming the field, when a required id is missing from the row
 * layout.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

public class AccountSourceAdapter$SourceAccountViewHolder_ViewBinding implements Unbinder {
  public AccountSourceAdapter$SourceAccountViewHolder_ViewBinding(AccountSourceAdapter.SourceAccountViewHolder target,
      View source) {

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.mIvPartyIcon = Utils.findRequiredViewAsType(source, R.id.ivPartyIcon, "field 'mIvPartyIcon'", ImageView.class);
    target.mTvPartyName = Utils.findRequiredViewAsType(source, R.id.tvPartyName, "field 'mTvPartyName'", TextView.class);
    target.mTvPartyBalance = Utils.findRequiredViewAsType(source, R.id.tvPartyBalance, "field 'mTvPartyBalance'", CurrencyTextView.class);
    target.mIvPartyChecked = Utils.findRequiredViewAsType(source, R.id.ivPartyChecked, "field 'mIvPartyChecked'", ImageView.class);
  }

  /**
   * Nothing is released here; the holder keeps its view references for as long as it lives.
   */
  @Override
  public void unbind() {
  }
}
