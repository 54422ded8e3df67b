/*
 * Shows the user's cards in a pull-to-refresh list, with CardsPresenter bound as its presenter.
 * onViewCreated wires the adapter and shows the refresh spinner. The presenter then delivers the
 * loaded list through showCards, which stops the spinner and switches between the list and the
 * empty view. A pull to refresh asks the presenter to load again, and an error message also stops
 * the spinner. Tapping a card opens its details if it is activated, or the activation screen
 * otherwise.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.cards;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.base.BaseDialogFragment;
import com.zaldetec.whitelabelandroid.view.base.BaseRecyclerAdapter;

import java.util.List;

@PresenterBinding(CardsPresenter.class)
@ScopeVersion(R.layout.fragment_cards)
public class CardsFragment extends BaseDialogFragment<CardsPresenter>
        implements CardsPresenter.CardsView, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.rvAccountList)
    RecyclerView mRvAccountList;

    @BindView(R.id.tvEmptyText)
    TextView mTvEmptyText;

    @BindView(R.id.lEmptyView)
    LinearLayout mLlEmptyView;

    @BindView(R.id.srlAccount)
    SwipeRefreshLayout mSrlAccount;

    private CardsAdapter cardsAdapter;

    private void showEmptyState() {
        // The list is hidden at once while the empty view fades in, so the two never show
        // together.
        mRvAccountList.setVisibility(View.GONE);
        ViewUtils.fadeInDefault(mLlEmptyView);
    }

    public static CardsFragment newInstance() {
        return new CardsFragment();
    }

    private void showList() {
        // This mirrors showEmptyState, fading the list in and hiding the empty view.
        ViewUtils.fadeInDefault(mRvAccountList);
        mLlEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showMessageWithAction(final String message, final Runnable runnable) {
        super.showMessageWithAction(message, runnable);
        // Errors arrive here instead of through showCards, so the spinner started in onViewCreated
        // or by a pull must be stopped here as well.
        if (mSrlAccount.isRefreshing()) {
            mSrlAccount.setRefreshing(false);
        }
    }

    @Override
    public void showCards(final List<Card> cards) {
        mSrlAccount.setRefreshing(false);
        // The adapter gets the list even when it is empty, so rows left from an earlier load are
        // cleared.
        cardsAdapter.setItems(cards);
        if (cards.isEmpty()) {
            showEmptyState();
        } else {
            showList();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cardsAdapter = new CardsAdapter();
        mRvAccountList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAccountList.setAdapter(cardsAdapter);

        cardsAdapter.addListener(this);
        // Each pull reloads through the presenter, and showCards or showMessageWithAction later
        // clears the spinner.
        mSrlAccount.setOnRefreshListener(() -> getPresenter().runPendingActions());
        // The spinner shows from the start and stays until the first result or error arrives.
        mSrlAccount.setRefreshing(true);
    }

    @Override
    public void onItemClick(final int position) {
        // The position is resolved against the adapter's current items, so it follows the latest
        // list passed to setItems.
        final Card card = cardsAdapter.getItem(position);
        if (card.isActivated()) {
            ActivityNavigator.startCardDetails(getContext(), card);
        } else {
            ActivityNavigator.startCardActivation(getContext(), card);
        }
    }
}
