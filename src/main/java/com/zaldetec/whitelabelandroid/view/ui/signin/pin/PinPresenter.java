/*
 * Drives the PIN screen by subscribing to two-factor and profile sources and calling back into
 * PinView on the main thread. attachView starts listening for the stored PIN; each PIN shows the
 * pad and then checks two-factor setup to decide whether fingerprint is offered. The activity then
 * calls reauthenticate, loadVerificationStatus, loginWithStoredCredentials, disableTwoFactor or
 * resumeEnrollment. Each result maps to one view call: navigation, the handleError path, a dialog,
 * or popping OTP entry. Every subscription is passed to addDisposable, and three chains hide the
 * background however they end.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.pin;

import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.util.Triple;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorCompletableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorObserver;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PinPresenter extends BasePresenter2<PinPresenter.PinView> {

    private final TwoFactorUseCase twoFactorUseCase;
    private final ProfileInteractor profileInteractor;


    public PinPresenter(TwoFactorUseCase twoFactorUseCase, ProfileInteractor profileInteractor) {
        this.twoFactorUseCase = twoFactorUseCase;
        this.profileInteractor = profileInteractor;
    }

    @Override
    public void attachView(PinPresenter.PinView view) {
        super.attachView(view);

        // observeOn moves results to the main thread because every callback here calls view
        // methods.
        Observable<String> observable = twoFactorUseCase.observeOtp()
                .observeOn(AndroidSchedulers.mainThread());
        // Uses the view passed in rather than the stored field; an error while getting the PIN
        // shows the not-found dialog.
        ViewErrorObserver<String> observer = RxCallbacks.maybeWithError(this,
                view,
                (String pin) -> {
                    view.showPinPad(pin);
                    // The fingerprint check follows the pad setup, because showPinPad hides the
                    // key and would undo enableFingerprint if the order were reversed.
                    checkFingerprint(view);
                },
                throwable -> view.showPinNotFound());
        observable.subscribe(observer);
        addDisposable(observer);
    }

    void checkFingerprint(PinPresenter.PinView view) {
        Single<Boolean> single = twoFactorUseCase.isTwoFactorSetUp()
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver<Boolean> observer = RxCallbacks.single(this, view, (Boolean isSetUp) -> {
            // A false result leaves the fingerprint key hidden.
            if (isSetUp) {
                view.enableFingerprint();
            }
        });
        single.subscribe(observer);
        addDisposable(observer);
    }

    void resumeEnrollment() {
        Completable completable = twoFactorUseCase.resumeEnrollment()
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorCompletableObserver observer = RxCallbacks.completable(this,
                view,
                ((PinView) view)::showPinErrorDialog);
        completable.subscribe(observer);
        addDisposable(observer);
    }

    void loadVerificationStatus() {
        Single<Triple<Boolean, Boolean, Boolean>> single = profileInteractor.getLocalVerificationStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> attachListener(ignored -> ((PinView) view).hideBackground()));
        ViewErrorDisposableObserver<Triple<Boolean, Boolean, Boolean>> observer = RxCallbacks.singleWithError(this,
                view,
                (Triple<Boolean, Boolean, Boolean> statuses) -> ((PinView) view).navigateAfterPin(statuses.first, statuses.second, statuses.third),
                throwable -> ((PinView) view).handleError(throwable));
        single.subscribe(observer);
        addDisposable(observer);
    }

    void disableTwoFactor() {
        Completable completable = twoFactorUseCase.disableTwoFactor()
                .observeOn(AndroidSchedulers.mainThread());
        // After two-factor is disabled the stored login runs again; a failure here is shown and
        // the background hidden.
        ViewErrorCompletableObserver observer = RxCallbacks.completableWithError(this,
                view,
                this::loginWithStoredCredentials,
                throwable -> {
                    ((PinView) view).handleError(throwable);
                    ((PinView) view).hideBackground();
                });
        completable.subscribe(observer);
        addDisposable(observer);
    }

    void reauthenticate() {
        Completable completable = twoFactorUseCase.reauthenticate()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> attachListener(ignored -> ((PinView) view).hideBackground()));
        // Success needs no view call; any failure is routed to handleError.
        ViewErrorCompletableObserver observer = RxCallbacks.completableWithError(this,
                view,
                () -> {
                },
                throwable -> ((PinView) view).handleError(throwable));
        completable.subscribe(observer);
        addDisposable(observer);
    }

    void loginWithStoredCredentials() {
        Completable completable = twoFactorUseCase.loginWithStoredCredentials()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> attachListener(ignored -> ((PinView) view).hideBackground()));
        ViewErrorCompletableObserver observer = RxCallbacks.completableWithError(this,
                view,
                () -> ((PinView) view).popFragment(),
                throwable -> ((PinView) view).handleError(throwable));
        completable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * Contract the activity implements; the presenter calls it after observeOn, so calls arrive on
     * the main thread.
     */
    interface PinView extends MvpView {

        void showPinErrorDialog();

        void popFragment();

        void enableFingerprint();

        void navigateAfterPin(boolean reportsEnabled, boolean ixsafenEnabled, boolean ondatoEnabled);

        void showPinNotFound();

        void showPinPad(String pin);

        void handleError(Throwable throwable);

        void hideBackground();
    }
}
