/*
 * Shows the user's saved cards in a pull-to-refresh list and returns the tapped card to the
 * activity that started this screen. CardSourcePresenter loads the cards and passes them to
 * showCards. showCards fills CardSourceAdapter and shows either the list or the empty placeholder.
 * A tap reaches onSelectionChanged, which puts the card into the result Intent and finishes. Back
 * press finishes with RESULT_CANCELED and no extra.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.scope.ActivityScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.base.BaseSelectableAdapter;

import java.util.List;

@ActivityScope
@ScopeVersion(R.layout.activity_source_payment_card)
@PresenterBinding(CardSourcePresenter.class)
public class CardSourceActivity extends AbsToolbarActivity<CardSourcePresenter>
        implements CardSourcePresenter.CardSourceView2, BaseSelectableAdapter.SelectionListener {

    @BindView(R.id.rvCards)
    RecyclerView mRvCards;
    @BindView(R.id.lCardEmptyView)
    View mLCardEmptyView;
    @BindView(R.id.srlHolderLayout)
    SwipeRefreshLayout mSrlHolderLayout;

    private CardSourceAdapter cardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.select_card);

        cardAdapter = new CardSourceAdapter();
        // The listener is set before the adapter is attached, so any selection made in the list
        // reaches onSelectionChanged.
        cardAdapter.setSelectionListener(this);

        mRvCards.setLayoutManager(new LinearLayoutManager(this));
        mRvCards.setAdapter(cardAdapter);
        // A zero change duration makes a row redraw at once when it is rebound, for example after
        // its selected state changes, instead of cross-fading.
        mRvCards.getItemAnimator().setChangeDuration(0);

        // Pull-to-refresh only asks the presenter to reload; the first load is started by the
        // presenter in bindView.
        mSrlHolderLayout.setOnRefreshListener(() -> getPresenter().loadCards());
    }

    @Override
    public void showCards(List<Card> cards) {
        // The adapter receives the list before the visibility switch, including when the list is
        // empty.
        cardAdapter.setItems(cards);

        if (cards.isEmpty()) {
            showEmptyView();
        } else {
            showCardList();
        }
    }

    @Override
    public void onLoadStart() {
        // The presenter requests this from doFinally, so it turns the refresh spinner off after
        // the load succeeds, fails or is disposed.
        mSrlHolderLayout.setRefreshing(false);
    }

    @Override
    public void onLoadEnd() {
        // The presenter requests this when the load subscribes, so the spinner is on while cards
        // are being fetched.
        mSrlHolderLayout.setRefreshing(true);
    }

    @Override
    public void onSelectionChanged(int position) {
        Card card = cardAdapter.getItem(position);
        final Intent resultIntent = new Intent();
        // Callers read the chosen card back under the key "payment-source-card"; Card is passed as
        // an Intent extra, so it is Parcelable or Serializable.
        resultIntent.putExtra("payment-source-card", card);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void showCardList() {
        // The placeholder is hidden before the list fades in, so only one of the two views is
        // visible.
        mLCardEmptyView.setVisibility(View.GONE);
        ViewUtils.fadeInDefault(mRvCards);
    }

    private void showEmptyView() {
        // This mirrors showCardList: the list is hidden before the placeholder fades in.
        mRvCards.setVisibility(View.GONE);
        ViewUtils.fadeInDefault(mLCardEmptyView);
    }

}
