/*
 * Adds a submit step to the shared verification presenter. submitVerification sends the chosen
 * identity type through the profile repository. When that completes, it tells the view on the main
 * thread that the identity was confirmed. Errors go to RxCallbacks with the view, and the observer
 * is registered via addDisposable.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext;

import com.zaldetec.whitelabelandroid.data.pojo.IdentityType;
import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorCompletableObserver;
import com.zaldetec.whitelabelandroid.verification.presenter.VerificationPresenter;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AriadNextPresenter extends VerificationPresenter<AriadNextPresenter.AriadNextView> {

    public AriadNextPresenter(ProfileInteractor repository) {
        super(repository);
    }

    public void submitVerification(IdentityType identityType) {
        Completable actionCompletable = profileRepository
                .setIdentityType(identityType)
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorCompletableObserver observer =
                RxCallbacks.completable(this, view, ((AriadNextView) view)::onIdentityConfirmed);
        actionCompletable.subscribe(observer);

        addDisposable(observer);
    }

    interface AriadNextView extends VerificationView {
        void onIdentityConfirmed();
    }
}
