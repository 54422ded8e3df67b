/*
 * Loads three verification flags when a view attaches and hands them to the view on the main
 * thread. attachView first lets the base class store the view, then subscribes to the repository's
 * Single. The observer is registered through addDisposable, and errors are routed through
 * RxCallbacks together with the view.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.setupcompleted;

import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.util.Triple;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SetupCompletedPresenter extends BasePresenter2<SetupCompletedPresenter.SetupCompletedView> {

    private final ProfileInteractor repository;

    public SetupCompletedPresenter(ProfileInteractor repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(SetupCompletedView view) {
        super.attachView(view);

        // observeOn moves only the result delivery to the main thread, because showSetupResult
        // changes views. Where the request itself runs is left to the repository.
        Single<Triple<Boolean, Boolean, Boolean>> single = repository.getVerificationStatus()
                .observeOn(AndroidSchedulers.mainThread());

        // The Triple's first, second and third values map, in that order, to showReports,
        // showIxsafen and showOndato.
        ViewErrorDisposableObserver<Triple<Boolean, Boolean, Boolean>> observer =
                RxCallbacks.single(this, view,
                        verificationStatus -> view.showSetupResult(
                                verificationStatus.first,
                                verificationStatus.second,
                                verificationStatus.third));

        single.subscribe(observer);

        addDisposable(observer);
    }

    /**
     * Screen contract: one callback that receives the flags in Triple order.
     */
    interface SetupCompletedView extends MvpView {
        void showSetupResult(boolean showReports, boolean showIxsafen, boolean showOndato);
    }
}
