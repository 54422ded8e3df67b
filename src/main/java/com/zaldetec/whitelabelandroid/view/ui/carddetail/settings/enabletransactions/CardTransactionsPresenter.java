/*
 * Talks to the card use case for one card, whose id it reads from the view on every call.
 * attachView starts the first load, so the view must already return its card when it is attached.
 * A switch change shows progress and sends the wanted type. On success the returned state is
 * shown; on failure the error is shown and the state is loaded again.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.enabletransactions;

import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.pojo.CardOnlineEcommerce;
import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads whether online (e-commerce) payments are allowed for the card and switches them on or
 * off.
 */
public class CardTransactionsPresenter extends BasePresenter2<CardTransactionsPresenter.CardTransactionsView> {

    private final CardUseCase cardUseCase;

    public CardTransactionsPresenter(CardUseCase cardUseCase) {
        this.cardUseCase = cardUseCase;
    }

    @Override
    public void attachView(CardTransactionsView view) {
        super.attachView(view);
        // Called after super so the view is already set when loadOnlineState reads the card from
        // it.
        loadOnlineState();
    }

    void loadOnlineState() {
        long cardId = view.getCard().getId();
        Single<CardOnlineEcommerce> state = cardUseCase.getOnlineCard(cardId)
                .observeOn(AndroidSchedulers.mainThread());
        // Errors go to the shared handling; the switch then keeps whatever it showed before.
        ViewErrorDisposableObserver<CardOnlineEcommerce> observer =
                RxCallbacks.single(this, view, view::showOnlineState);
        state.subscribe(observer);
        addDisposable(observer);
    }

    void setOnlineEnabled(boolean enabled) {
        long cardId = view.getCard().getId();
        CardOnlineEcommerce.CardOnlineEcommerceType type = enabled
                ? CardOnlineEcommerce.CardOnlineEcommerceType.ENABLE
                : CardOnlineEcommerce.CardOnlineEcommerceType.DISABLE;
        view.showProgress();
        // The request returns the resulting state, and that state is shown rather than the value
        // the user set, so the screen follows the server.
        Single<CardOnlineEcommerce> state = cardUseCase.getOnlineCardByType(cardId, type)
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver<CardOnlineEcommerce> observer =
                RxCallbacks.singleWithError(this, view, result -> {
                    view.hideProgress();
                    view.showOnlineState(result);
                }, e -> {
                    // The switch goes back to the state last loaded from the server.
                    view.hideProgress();
                    view.showThrowable(e);
                    loadOnlineState();
                });
        state.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * getCard must return the card whenever the presenter runs, from attach onward.
     */
    public interface CardTransactionsView extends MvpView {
        Card getCard();

        void showOnlineState(CardOnlineEcommerce state);
    }
}
