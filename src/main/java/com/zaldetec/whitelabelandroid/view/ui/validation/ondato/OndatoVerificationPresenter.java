/*
 * Adds the Ondato steps to the shared verification presenter. startVerification fetches the
 * verification URL through getStatus and hands it to the view's openUrl, and attachView notifies
 * the view on every attach so it can reload the profile after a browser visit. Loading is shown on
 * subscribe and cleared in doFinally, after success and error alike.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ondato;

import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.verification.presenter.VerificationPresenter;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;

import io.reactivex.Single;

public class OndatoVerificationPresenter extends VerificationPresenter<OndatoVerificationPresenter.OndatoVerificationView> {

    public OndatoVerificationPresenter(ProfileInteractor profileRepository,
            TwoFactorUseCase twoFactorUseCase) {
        super(profileRepository, twoFactorUseCase);
    }

    void startVerification() {
        // Because observeOn comes first, the result, any error and the doFinally step all run on
        // the Android main thread.
        Single<String> single = profileRepository.getStatus()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading());

       // On success the string goes to openUrl; on failure the throwable goes to
       // showVerificationError.
       ViewErrorDisposableObserver observer = RxCallbacks.singleWithError(this, view, view::openUrl, view::showVerificationError);
        single.subscribe(observer);

        // Keeps the subscription with the presenter's other disposables.
        addDisposable(observer);
    }

    @Override
    public void attachView(OndatoVerificationView view) {
        super.attachView(view);
        // Called after super.attachView so the view is attached before it may call loadProfile.
        view.onResumedFromBrowser();
    }

    interface OndatoVerificationView
            extends VerificationView {

        void onResumedFromBrowser();

        void openUrl(String url);

        void hideLoading();

        void showLoading();

        void showVerificationError(Throwable throwable);

    }

}
