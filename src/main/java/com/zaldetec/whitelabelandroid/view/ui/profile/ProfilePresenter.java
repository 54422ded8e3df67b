/*
 * Drives ProfileActivity. attachView starts four independent requests: remote profile, cached
 * local profile, two-factor setup state and master-device state. Each result goes to its own view
 * callback. runPendingActions checks the master-device state again when the user taps. logOut
 * calls resumeEnrollment, and on completion clears the local profile store and signs the view out.
 * setFingerprintEnabled writes the switch value through setTwoFactorEnabled. Every observer is
 * added with addDisposable, and errors go through RxCallbacks with the view.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile;

import com.zaldetec.whitelabelandroid.data.pojo.ui.UserProfile;
import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorCompletableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class ProfilePresenter extends BasePresenter2<ProfilePresenter.ProfileView> {

    private final TwoFactorUseCase securityRepository;
    private final ProfileInteractor profileRepository;

    public ProfilePresenter(TwoFactorUseCase securityRepository, ProfileInteractor profileRepository) {
        super();
        this.securityRepository = securityRepository;
        this.profileRepository = profileRepository;
    }

    private void clearProfileStorage(){
        // This is the only request here that sets subscribeOn(Schedulers.io()); the others use
        // whatever thread the repository emits on.
        Completable completable = profileRepository.clearDatabase()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        ViewErrorCompletableObserver observer = RxCallbacks.completable(this, view,
                () -> Timber.d("Profile Storage cleared."));

        completable.subscribe(observer);
        addDisposable(observer);
    }

    private void loadProfile() {
        Single<UserProfile> single = profileRepository.getUserProfile()
                .observeOn(AndroidSchedulers.mainThread());

        // The remote profile fills the name, email and verification check.
        ViewErrorDisposableObserver observer = RxCallbacks.single(this, view, view::showProfile);

        single.subscribe(observer);
        addDisposable(observer);
    }

    private void loadCachedProfile(){
        Single<UserProfile> single = profileRepository.getLocalUserProfile()
                .observeOn(AndroidSchedulers.mainThread());

        // The cached profile goes only to the Freshchat update, not to the on-screen labels.
        ViewErrorDisposableObserver observer = RxCallbacks.single(this, view, view::showFreshchatUser);

        single.subscribe(observer);
        addDisposable(observer);
    }




    /**
     * Checks whether this device is the master device and passes the result to the view.
     */
    public void runPendingActions() {
        Single<Boolean> single = securityRepository.isMasterDevice()
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorDisposableObserver<Boolean> observer = RxCallbacks.single(this, view,
                (status) -> view.onTwoFactorStatus(status));

        single.subscribe(observer);
        addDisposable(observer);
    }

    void logOut() {
        // resumeEnrollment is the only request before sign-out. On completion clearProfileStorage
        // is started but not awaited, so onSignedOut can run before the store is cleared.
        Completable completable = securityRepository.resumeEnrollment()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((d) -> view.hideProgress());

        ViewErrorCompletableObserver observer = RxCallbacks.completable(this, view, () -> {
            clearProfileStorage();
            view.showProgress();
            view.onSignedOut();
        });

        completable.subscribe(observer);
        addDisposable(observer);
    }

    @Override
    public void attachView(ProfileView view) {
        // In this method view is the parameter, while loadProfile and loadCachedProfile read the
        // presenter's view field.
        super.attachView(view);

        loadProfile();
        loadCachedProfile();

        // The two-factor setup state drives the fingerprint switch. There is no observeOn here, so
        // setFingerprintEnabled runs on the thread the Single emits on.
        Single<Boolean> single = securityRepository.isTwoFactorSetUp();

        ViewErrorDisposableObserver observer = RxCallbacks.single(this, view,
                view::setFingerprintEnabled);

        single.subscribe(observer);
        addDisposable(observer);

        // Same master-device query as runPendingActions, but here it only sets the row's
        // visibility.
        Single<Boolean> slave = securityRepository.isMasterDevice()
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorDisposableObserver slaveObserver = RxCallbacks.single(this, view,
                view::setTwoFactorVisible);

        slave.subscribe(slaveObserver);
        addDisposable(slaveObserver);
    }

    void setFingerprintEnabled(boolean enabled) {
        // The switch value is stored as the two-factor enabled flag; completion only logs, so the
        // view is not updated afterwards.
        Completable completable = securityRepository.setTwoFactorEnabled(enabled);

        ViewErrorCompletableObserver observer = RxCallbacks.completable(this, view,
                () -> Timber.d("Fingerprint option %s", enabled ? "enabled" : "disabled"));

        completable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * ProfileActivity implements this; each method answers one of the requests above.
     */
    interface ProfileView extends MvpView {
        void showProfile(UserProfile user);

        void showFreshchatUser(UserProfile user);

        void onTwoFactorStatus(boolean isMasterDevice);

        void setFingerprintEnabled(boolean fingerprintEnabled);

        void onSignedOut();

        void setTwoFactorVisible(boolean twoFactorVisible);
    }
}
