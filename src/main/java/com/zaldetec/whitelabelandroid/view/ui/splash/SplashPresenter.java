/*
 * Decides where the app goes at start. On attach it asks the repository whether the challenge is
 * enabled. On the main thread it then calls openHome for true and openOnboarding for false.
 * Failures go to RxCallbacks with the view instead of triggering either navigation, and the
 * observer is registered via addDisposable.
 */
package com.zaldetec.whitelabelandroid.view.ui.splash;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SplashPresenter extends BasePresenter2<SplashPresenter.SplashView> {

    private final TwoFactorUseCase repository;

    public SplashPresenter(TwoFactorUseCase repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(SplashView view) {
        super.attachView(view);

        Single<Boolean> single = repository.isChallengeEnabled()
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorDisposableObserver<Boolean> observer =
                RxCallbacks.single(this, view,
                        (isChallengeEnabled) -> {
                            // true leads to openHome, which SplashActivity maps to the PIN screen;
                            // false leads to openOnboarding, which maps to login.
                            if (isChallengeEnabled) view.openHome();
                            else view.openOnboarding();
                        });

        single.subscribe(observer);

        addDisposable(observer);
    }

    interface SplashView extends MvpView {
        void openOnboarding();

        void openHome();
    }
}
