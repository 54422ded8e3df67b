/*
 * Fills the card holder's mCardCardView by looking up the cvCard view in the item view and casting
 * it to CardCardView, failing if that view is absent. unbind does nothing, so the field keeps its
 * reference after unbinding.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.widget.CardCardView;

public class CardsAdapter$CardViewHolder_ViewBinding implements Unbinder {
  public CardsAdapter$CardViewHolder_ViewBinding(CardsAdapter.CardViewHolder target, View source) {
    target.mCardCardView = Utils.findRequiredViewAsType(source, R.id.cvCard, "field 'mCardCardView'", CardCardView.class);
  }

  public void unbind() {}
}
