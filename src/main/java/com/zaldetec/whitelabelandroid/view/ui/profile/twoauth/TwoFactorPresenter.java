/*
 * Runs the two-factor flows for TwoFactorView against TwoFactorUseCase, with each result observed
 * on the main thread and each observer passed to addDisposable. Attaching reads the account's
 * two-factor info and the master-device flag together to pick the first screen, and
 * enableTwoFactor starts app enrollment. verifyEnabled, loadChallenge, submitChallenge and
 * confirmSetup form one chain: confirm the master device, fetch a challenge, sign its action with
 * the key in SecureStorage, exchange it for an OTP, then call enableWithToken with that code.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.twoauth;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.RSAKey;
import com.zaldetec.whitelabelandroid.api.model.response.Account2FAInfo;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.util.TokenUtils;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorCompletableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import androidx.core.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.ParseException;

public class TwoFactorPresenter extends BasePresenter2<TwoFactorPresenter.TwoFactorView> {

    private final TwoFactorUseCase twoFactorUseCase;
    private final SecureStorage secureStorage;

    public TwoFactorPresenter(TwoFactorUseCase twoFactorUseCase, SecureStorage secureStorage) {
        this.twoFactorUseCase = twoFactorUseCase;
        this.secureStorage = secureStorage;
    }

    @Override
    public void attachView(TwoFactorView view) {
        super.attachView(view);

        // Single.zip waits for both values and fails if either source fails, so one error sends
        // the view to showTwoFactorError instead of any state.
        Single<Pair<OptionalValue<Account2FAInfo>, Boolean>> combined = Single.zip(
                twoFactorUseCase.getAccount2FAInfo(),
                twoFactorUseCase.isMasterDeviceEnabled(),
                Pair::create)
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorDisposableObserver<Pair<OptionalValue<Account2FAInfo>, Boolean>> o = RxCallbacks.singleWithError(this, view, info -> {
            // No info and a disabled flag both lead to showInitialState; enabled info with a false
            // master flag shows the trusted-device state naming that device.
            if (info.first.isPresent() && info.first.get().getEnabled()) {
                view.showEnabledState(info.second, info.first.get().getDeviceName());
            } else {
                view.showInitialState();
            }
        }, view::showTwoFactorError);
        combined.subscribe(o);
        addDisposable(o);
    }

    void verifyEnabled() {
        Single<Boolean> enabledSingle = twoFactorUseCase.isMasterDeviceEnabled()
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorDisposableObserver<Boolean> o = RxCallbacks.singleWithError(this, view, isEnabled -> {
            if (isEnabled) {
                loadChallenge();
            } else {
                // When this is not the master device, the view's showThrowable gets null and no
                // challenge is requested.
                view.showThrowable(null);
            }
        }, view::showThrowable);
        enabledSingle.subscribe(o);
        addDisposable(o);
    }

    private void loadChallenge() {
        Single<ChallengeResponse> single = twoFactorUseCase.getChallengeResponse()
                .observeOn(AndroidSchedulers.mainThread());

        // Uses RxCallbacks.single, which gets no error callback, and passes only the challenge's
        // action on.
        ViewErrorDisposableObserver<ChallengeResponse> o = RxCallbacks.single(this, view, response -> submitChallenge(response.getAction()));
        single.subscribe(o);
        addDisposable(o);
    }

    private void submitChallenge(String action) {
        // The action is signed with the stored user secret; an empty token is sent if signing fails.
        String signee = "";
        try {
            // RSAKey.parse reads the stored secret as a JSON Web Key and throws ParseException if
            // it is not one; createJwt receives that key, the string "action" and the challenge
            // action.
            signee = TokenUtils.createJwt(RSAKey.parse(secureStorage.getUserSecret().get()), "action", action);
        } catch (JOSEException | ParseException e) {
            e.printStackTrace();
        }
        Single<String> single = twoFactorUseCase.requestOtp(action, signee)
                .observeOn(AndroidSchedulers.mainThread());

        // The String from requestOtp becomes the authCode for confirmSetup; errors go to
        // showThrowable.
        ViewErrorDisposableObserver o = RxCallbacks.singleWithError(this, view, this::confirmSetup, view::showThrowable);
        single.subscribe(o);
        addDisposable(o);
    }

    void enableTwoFactor() {
        Completable completable = twoFactorUseCase.startAppEnrollment()
                .observeOn(AndroidSchedulers.mainThread());

        // The lambda reads the view field when enrollment completes, while
        // view::showTwoFactorError binds the view now.
        ViewErrorCompletableObserver o = RxCallbacks.completableWithError(this, view, () -> view.showSetupComplete(), view::showTwoFactorError);
        completable.subscribe(o);
        addDisposable(o);
    }


    /**
     * Completes the chain begun by verifyEnabled: enableWithToken gets the OTP, and success calls
     * showSetupState.
     */
    private void confirmSetup(String authCode) {
        Completable o = twoFactorUseCase.enableWithToken(authCode)
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorCompletableObserver observer = RxCallbacks.completableWithError(this, view, view::showSetupState,
                view::showThrowable);
        o.subscribe(observer);

        addDisposable(observer);
    }

    public interface TwoFactorView extends MvpView {

        void showInitialState();

        void showSetupComplete();

        void showSetupState();

        void showEnabledState(boolean masterEnabled, String deviceName);

        void showTwoFactorError(Throwable error);
    }
}
