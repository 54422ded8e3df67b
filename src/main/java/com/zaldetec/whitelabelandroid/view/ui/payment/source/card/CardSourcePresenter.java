/*
 * Loads the card list from CardUseCase and delivers it to the view on the main thread, with the
 * loading callbacks around the request. bindView starts the first load. The activity calls
 * loadCards again on pull-to-refresh. Each observer is added with addDisposable.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.card;

import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;
import com.zaldetec.whitelabelandroid.presenter.LoadingCallbacks;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class CardSourcePresenter extends BasePresenter2<CardSourcePresenter.CardSourceView2> {

    private CardUseCase cardRepository;

    public CardSourcePresenter(CardUseCase cardRepository) {
        super();
        this.cardRepository = cardRepository;
    }

    @Override
    public void bindView(CardSourceView2 view) {
        super.bindView(view);
        loadCards();
    }

    public void loadCards() {
        Single<List<Card>> observable = cardRepository.getCards()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> attachListener((v) -> view.onLoadEnd()))
                .doFinally(() -> attachListener((v) -> view.onLoadStart()));

        // On success the list goes to showCards; errors are handled by RxCallbacks with this
        // presenter and its view.
        ViewErrorDisposableObserver observer = RxCallbacks.single(this, view, view::showCards);

        observable.subscribe(observer);
        // Every refresh adds another observer through addDisposable, next to those from earlier
        // loads.
        addDisposable(observer);
    }

    interface CardSourceView2 extends MvpView, LoadingCallbacks {
        void showCards(List<Card> cards);
    }

}
