/*
 * Fills the four view fields of a transaction holder from its row view and clears them again on
 * unbind. The constructor looks up each view by id and type, and unbind drops the target and nulls
 * those same fields.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

public class CardDetailsAdapter$TransactionViewHolder_ViewBinding implements Unbinder {
  private CardDetailsAdapter.TransactionViewHolder target;

  /**
   * Each lookup fails if the id is absent from the row view or the view has another type; the
   * string names the field in that error.
   */
  public CardDetailsAdapter$TransactionViewHolder_ViewBinding(CardDetailsAdapter.TransactionViewHolder target, View source) {
    this.target = target;
    target.tvDateIdentifier = Utils.findRequiredViewAsType(source, R.id.tvDateIdentifier, "field 'tvDateIdentifier'", TextView.class);
    target.ivPaymentTypeIcon = Utils.findRequiredViewAsType(source, R.id.ivPaymentTypeIcon, "field 'ivPaymentTypeIcon'", ImageView.class);
    target.tvPaymentNarrative = Utils.findRequiredViewAsType(source, R.id.tvPaymentNarrative, "field 'tvPaymentNarrative'", TextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tvPaymentAmount, "field 'tvPaymentAmount'", CurrencyTextView.class);
  }

  @Override
  public void unbind() {
    CardDetailsAdapter.TransactionViewHolder target = this.target;
    // A second unbind call finds the target already null and returns at once.
    if (target == null) {
      return;
    }
    this.target = null;
    target.tvDateIdentifier = null;
    target.ivPaymentTypeIcon = null;
    target.tvPaymentNarrative = null;
    target.tvPaymentAmount = null;
  }
}
