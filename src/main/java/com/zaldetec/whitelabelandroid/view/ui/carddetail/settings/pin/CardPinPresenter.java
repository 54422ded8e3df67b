package com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.pin;

import androidx.core.util.Pair;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.RSAKey;
import com.zaldetec.whitelabelandroid.api.model.response.Account2FAInfo;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.util.TokenUtils;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.ParseException;

/**
 * Reads the PIN of one card: asks for the PIN challenge (signature on the verified device, a
 * plain OTP otherwise), turns the answer into a verification token and loads the PIN with it.
 */
public class CardPinPresenter extends BasePresenter2<CardPinPresenter.CardPinView> {

    private final CardUseCase cardUseCase;
    private final TwoFactorUseCase twoFactorUseCase;
    private final SecureStorage secureStorage;
    private final RequestOptions requestOptions;

    public CardPinPresenter(CardUseCase cardUseCase,
                            TwoFactorUseCase twoFactorUseCase,
                            SecureStorage secureStorage,
                            RequestOptions requestOptions) {
        this.cardUseCase = cardUseCase;
        this.twoFactorUseCase = twoFactorUseCase;
        this.secureStorage = secureStorage;
        this.requestOptions = requestOptions;
    }

    void showPin() {
        Single<Pair<OptionalValue<Account2FAInfo>, Boolean>> status =
                Single.zip(twoFactorUseCase.getAccount2FAInfo(),
                        twoFactorUseCase.isMasterDeviceEnabled(),
                        Pair::create)
                        .observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver<Pair<OptionalValue<Account2FAInfo>, Boolean>> observer =
                RxCallbacks.single(this, view, item -> {
                    if (item.first.isPresent() && item.first.get().getEnabled()) {
                        requestChallenge(item.second ? "signature" : "plainOtp");
                    } else {
                        view.showNoTwoFactor();
                    }
                });
        status.subscribe(observer);
        addDisposable(observer);
    }

    void requestChallenge(String challengeType) {
        Single<ChallengeResponse> challenge = cardUseCase.requestCardChallenge(view.getCardId(), challengeType)
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver<ChallengeResponse> observer =
                RxCallbacks.single(this, view, view::showChallenge);
        challenge.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * The OTP typed into the OTP screen is kept in RequestOptions' label.
     */
    void submitOtp(String action) {
        Single<String> token = cardUseCase.getCardReference(action, requestOptions.getLabel())
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver<String> observer =
                RxCallbacks.single(this, view, this::fetchPin);
        token.subscribe(observer);
        addDisposable(observer);
    }

    void submitSigned(String action) {
        String signedAction;
        try {
            signedAction = TokenUtils.createJwt(RSAKey.parse(secureStorage.getUserSecret().get()), "action", action);
        } catch (JOSEException | ParseException e) {
            signedAction = null;
            e.printStackTrace();
        }
        Single<String> token = cardUseCase.getCardToken(action, signedAction)
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver<String> observer =
                RxCallbacks.single(this, view, this::fetchPin);
        token.subscribe(observer);
        addDisposable(observer);
    }

    private void fetchPin(String verificationToken) {
        Single<String> pin = cardUseCase.getCardNumber(view.getCardId(), verificationToken)
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver<String> observer =
                RxCallbacks.single(this, view, view::showPin);
        pin.subscribe(observer);
        addDisposable(observer);
    }

    public interface CardPinView extends MvpView {
        long getCardId();

        void showNoTwoFactor();

        void showChallenge(ChallengeResponse challenge);

        void showPin(String pin);
    }
}
