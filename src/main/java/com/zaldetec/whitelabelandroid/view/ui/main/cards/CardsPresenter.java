/*
 * Loads the card list from CardUseCase and hands it to the view on the Android main thread. A load
 * starts each time a view is attached, and again whenever runPendingActions is called, such as on
 * a pull to refresh. Each subscription is handed to addDisposable.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.cards;

import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class CardsPresenter extends BasePresenter2<CardsPresenter.CardsView> {

    interface CardsView extends MvpView {
        void showCards(List<Card> cards);
    }

    private final CardUseCase repository;

    public CardsPresenter(CardUseCase repository) {
        this.repository = repository;
    }

    void runPendingActions() {
        // view::showCards fixes its receiver when this line runs, so this method must be called
        // after attachView has set a view.
        addDisposable(
                repository.getCards()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                RxCallbacks.single(this, view, view::showCards)
                        )
        );
    }

    @Override
    public void attachView(CardsView view) {
        super.attachView(view);
        // The view is attached before loading, so the result has a view to reach.
        runPendingActions();
    }

}
