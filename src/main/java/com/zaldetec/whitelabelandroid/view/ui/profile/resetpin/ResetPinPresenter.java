/*
 * Checks the user's password through TwoFactorUseCase.confirmPassword and tells the view when it
 * succeeds.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.resetpin;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorCompletableObserver;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ResetPinPresenter extends BasePresenter2<ResetPinPresenter.ResetPinView> {

    private final TwoFactorUseCase twoFactorUseCase;

    public ResetPinPresenter(TwoFactorUseCase twoFactorUseCase) {
        this.twoFactorUseCase = twoFactorUseCase;
    }

    /**
     * Completion is observed on the main thread and reported through onPasscodeReset; errors are
     * left to RxCallbacks.completable, which gets no error callback here. The observer goes to
     * addDisposable, and view::onPasscodeReset binds the view when this runs, so a view must be
     * attached.
     */
    void resetPasscode(String password) {

        Completable c = twoFactorUseCase.confirmPassword(password)
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorCompletableObserver o = RxCallbacks.completable(this, view, view::onPasscodeReset);
        c.subscribe(o);
        addDisposable(o);
    }

    interface ResetPinView extends MvpView {

        void onPasscodeReset();
    }
}
