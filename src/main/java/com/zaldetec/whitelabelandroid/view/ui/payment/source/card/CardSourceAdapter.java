/*
 * Adapter for the selectable card list. BaseSelectableAdapter keeps track of the selection and
 * calls back into this class. This class creates the holders, supplies the two diff checks and
 * binds each row. Binding draws the card and its selected state in a CardSourceView.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.card;

import android.view.View;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.view.base.BaseSelectableAdapter;
import com.zaldetec.whitelabelandroid.view.widget.CardSourceView;

@ScopeVersion(R.layout.item_payment_source_card_selectable)
public class CardSourceAdapter extends BaseSelectableAdapter<Card, CardSourceAdapter.CardSourceViewHolder> {

    @Override
    public CardSourceViewHolder createItemViewHolder(View view, int viewType) {
        return new CardSourceViewHolder(view);
    }

    @Override
    public boolean areContentsTheSame(Card oldItem, Card newItem) {
        // Two cards with the same id are redrawn only when their names differ; changes to any
        // other field are not detected here. A null name on the old card throws.
        return oldItem.getName().equals(newItem.getName());
    }

    @Override
    public boolean areItemsTheSame(Card oldItem, Card newItem) {
        // Identity is the card id, so a card whose id stays the same keeps its row even if its
        // name changes; a null id on the old card throws.
        return oldItem.getId().equals(newItem.getId());
    }

    public static class CardSourceViewHolder extends BaseSelectableViewHolder<Card> {

        @BindView(R.id.csvSource)
        CardSourceView mCardSourceView;

        public CardSourceViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Card item, int position, boolean isSelected) {
            mCardSourceView.setCard(item);
            // isSelected comes from the base adapter, so the row shows the selection without
            // keeping any state of its own.
            mCardSourceView.setSelected(isSelected);
        }
    }
}
