/*
 * Lists cards, one CardCardView per row, each filled from its Card in bind. Rows are matched
 * across updates by card id, and their content is compared with equals. Activated cards are always
 * treated as changed.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.cards;

import android.view.View;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.view.base.BaseListAdapter;
import com.zaldetec.whitelabelandroid.view.base.BaseRecyclerAdapter;
import com.zaldetec.whitelabelandroid.view.widget.CardCardView;

import java.util.Objects;

@ScopeVersion(R.layout.item_card)
public class CardsAdapter extends BaseListAdapter<Card, CardsAdapter.CardViewHolder> {

    static class CardViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Card> {

        @BindView(R.id.cvCard)
        CardCardView mCardCardView;

        CardViewHolder(final View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final Card card, final int position) {
            // Rebinding replaces the whole card on the view, so one call refreshes every field it
            // shows.
            mCardCardView.setCard(card);
        }

    }

    @Override
    public CardViewHolder createItemViewHolder(final View itemView, final int viewType) {
        return new CardViewHolder(itemView);
    }

    @Override
    public boolean areItemsTheSame(final Card card1, final Card card2) {
        // Objects.equals lets two cards with null ids count as the same item instead of throwing.
        return Objects.equals(card1.getId(), card2.getId());
    }

    @Override
    public boolean areContentsTheSame(final Card card1, final Card card2) {
        // This returns false whenever either card is activated. Activated cards are then rebound
        // on every setItems, even when they are unchanged, while inactive cards are rebound only
        // when equals differs.
        return card1.equals(card2) && (!card1.isActivated() && !card2.isActivated());
    }
}
