/*
 * Saves the chosen PIN through SessionRepository off the main thread, then calls the view's
 * onPinSaved on the main thread once the save completes; the observer is kept with the presenter's
 * disposables.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.createpin;

import com.zaldetec.whitelabelandroid.domain.repository.SessionRepository;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorCompletableObserver;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stores the PIN the user chose; the PIN screen later unlocks with it.
 */
public class CreatePinPresenter extends BasePresenter2<CreatePinPresenter.CreatePinView> {

    private final SessionRepository sessionRepository;

    public CreatePinPresenter(SessionRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }

    /**
     * The view must be set when this is called: the view::onPinSaved reference evaluates view at
     * once and throws NullPointerException if it is null.
     */
    void savePin(String pin) {
        // The save runs on the io scheduler, and its results come back on the main thread so the
        // view can be touched.
        Completable completable = sessionRepository.savePin(pin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorCompletableObserver observer = RxCallbacks.completable(this, view, view::onPinSaved);
        completable.subscribe(observer);
        addDisposable(observer);
    }

    interface CreatePinView extends MvpView {

        void onPinSaved();
    }
}
