package com.zaldetec.whitelabelandroid.view.ui.signin.login;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Signs in with user name and password, then tells the view whether the account has two-factor
 * authentication turned on.
 */
public class LoginPresenter extends BasePresenter2<LoginPresenter.LoginView> {

    private final TwoFactorUseCase twoFactorUseCase;

    public LoginPresenter(TwoFactorUseCase twoFactorUseCase) {
        this.twoFactorUseCase = twoFactorUseCase;
    }

    /**
     * Every error, a refused password included, goes to the view's handleError, because a 401
     * here means wrong credentials or a sign-in code to enter, not an expired session.
     */
    void login(String username, String password) {
        // Two-factor is enabled with the credentials first. The master-device state is read only
        // after that completes, and its value becomes has2auth.
        Single<Boolean> single = twoFactorUseCase.enableTwoFactor(username, password)
                .andThen(twoFactorUseCase.isMasterDeviceEnabled())
                .observeOn(AndroidSchedulers.mainThread());
        // The lambdas read the view field when they run, not when subscribed, so they reach the
        // view held at that time.
        ViewErrorDisposableObserver<Boolean> observer = RxCallbacks.singleWithError(this,
                view,
                has2auth -> view.onLoggedIn(has2auth),
                throwable -> view.handleError(throwable));
        single.subscribe(observer);
        // Registered with the presenter so the subscription is held with its others.
        addDisposable(observer);
    }

    interface LoginView extends MvpView {

        void onLoggedIn(boolean has2auth);

        void handleError(Throwable throwable);
    }
}
