/*
 * Binds the card widget of a CardSourceViewHolder to its row view; unbind drops that reference and
 * the holder again.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.card;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.widget.CardSourceView;

public class CardSourceAdapter$CardSourceViewHolder_ViewBinding implements Unbinder {
  private CardSourceAdapter.CardSourceViewHolder target;

  public CardSourceAdapter$CardSourceViewHolder_ViewBinding(CardSourceAdapter.CardSourceViewHolder target,
      View source) {
    this.target = target;

    target.mCardSourceView = Utils.findRequiredViewAsType(source, R.id.csvSource, "field 'mCardSourceView'", CardSourceView.class);
  }

  @Override
  public void unbind() {
    CardSourceAdapter.CardSourceViewHolder target = this.target;
    // A second unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field is, so the guard above catches every later call.
    this.target = null;

    target.mCardSourceView = null;
  }
}
