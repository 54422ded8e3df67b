/*
 * Base presenter for verification screens. It loads the user profile each time a view is bound. It
 * can also resume enrollment and then send the view home. Both flows deliver results on the
 * Android main thread and register their observers with the base presenter for disposal.
 */
package com.zaldetec.whitelabelandroid.verification.presenter;

import com.zaldetec.whitelabelandroid.data.pojo.ui.UserProfile;
import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorCompletableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class VerificationPresenter<V extends VerificationPresenter.VerificationView>
        extends BasePresenter2<V> {

    protected final ProfileInteractor profileRepository;
    /**
     * Left null by the single-argument constructor, which makes runPendingActions a no-op.
     */
    protected TwoFactorUseCase verificationRepository;

    @Override
    public void bindView(final V view) {
        super.bindView(view);
        // super.bindView runs first so that view is set before loadProfile passes it to
        // RxCallbacks.
        loadProfile();
    }

    public VerificationPresenter(ProfileInteractor profileRepository) {
        this.profileRepository = profileRepository;
    }

    public VerificationPresenter(
            ProfileInteractor profileRepository,
            TwoFactorUseCase verificationRepository) {
        this.profileRepository = profileRepository;
        this.verificationRepository = verificationRepository;
    }

    public void runPendingActions() {
        if (verificationRepository != null) {
            final Completable observable = verificationRepository.resumeEnrollment()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> view.hideProgress());

            // On completion, progress is shown and then navigateHome is called. Errors are routed
            // to the view through RxCallbacks.
            final ViewErrorCompletableObserver observer = RxCallbacks.completable(this, view, () -> {
                view.showProgress();
                view.navigateHome();
            });
            observable.subscribe(observer);
            // The observer is kept so the base presenter can dispose it with the rest of its
            // subscriptions.
            addDisposable(observer);
        }
    }

    public void loadProfile() {
        final Single<UserProfile> single = profileRepository.getUserProfile()
                .observeOn(AndroidSchedulers.mainThread());

        final ViewErrorDisposableObserver<UserProfile> observer =
                RxCallbacks.single(this, view, view::showProfile);
        single.subscribe(observer);
        addDisposable(observer);
    }

    public interface VerificationView extends MvpView {
        void showProfile(UserProfile profile);
        void navigateHome();
    }
}
