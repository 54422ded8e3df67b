/*
 * Runs the activation as a chain of requests whose results come back on the main thread. The
 * challenge request hands its response to the view. Then submitOtp or submitSigned exchanges the
 * challenge action for a verification token, and activate sends the card uuid, the number and that
 * token. Only the challenge request shows and hides progress. An error in a token step goes to the
 * shared error handling, while the activation reports success or failure to the view itself. Every
 * subscription is passed to addDisposable.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.input;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.RSAKey;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorCompletableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.util.TokenUtils;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;

/**
 * Activates a card with the number typed by the user: asks for the activation challenge, turns
 * the OTP or the device signature into a verification token and sends the number with it.
 */
public class CardActivationInputPresenter extends BasePresenter2<CardActivationInputPresenter.CardActivationInputView> {

    private final CardUseCase cardUseCase;
    private final SecureStorage secureStorage;
    private final RequestOptions requestOptions;

    public CardActivationInputPresenter(CardUseCase cardUseCase,
                                        SecureStorage secureStorage,
                                        RequestOptions requestOptions) {
        this.cardUseCase = cardUseCase;
        this.secureStorage = secureStorage;
        this.requestOptions = requestOptions;
    }

    void requestChallenge(String cardUuid, String challengeType) {
        view.showProgress();
        Single<ChallengeResponse> challenge = cardUseCase.requestCardChallengeByToken(cardUuid, challengeType)
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver<ChallengeResponse> observer =
                RxCallbacks.singleWithError(this, view, response -> {
                    view.hideProgress();
                    view.showChallenge(response);
                }, e -> {
                    view.hideProgress();
                    view.showThrowable(e);
                });
        challenge.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * The OTP typed into the OTP screen is kept in RequestOptions' label.
     */
    void submitOtp(String cardUuid, String pan, String action) {
        // The challenge action and the typed OTP are exchanged for a verification token, which
        // goes straight on to activate.
        Single<String> token = cardUseCase.getCardReference(action, requestOptions.getLabel())
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver<String> observer =
                RxCallbacks.single(this, view, verificationToken -> activate(cardUuid, pan, verificationToken));
        token.subscribe(observer);
        addDisposable(observer);
    }

    void submitSigned(String cardUuid, String pan, String action) {
        String signedAction;
        try {
            // The stored user secret is parsed as an RSA JWK and used to sign a JWT whose "action"
            // claim is the challenge action; get is called on the stored secret without checking
            // it first.
            signedAction = TokenUtils.createJwt(RSAKey.parse(secureStorage.getUserSecret().get()), "action", action);
        } catch (JOSEException | ParseException e) {
            signedAction = null;
            e.printStackTrace();
        }
        // The plain action and its signed form are sent together, and the answer is the
        // verification token used for activate.
        Single<String> token = cardUseCase.getCardToken(action, signedAction)
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver<String> observer =
                RxCallbacks.single(this, view, verificationToken -> activate(cardUuid, pan, verificationToken));
        token.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * Last step of both paths; success calls showActivated and an error is handed to
     * showActivationFailed, which lets the activity close with a failed result.
     */
    private void activate(String cardUuid, String pan, String verificationToken) {
        // updateCardPin does not move to the io scheduler itself.
        Completable activation = cardUseCase.updateCardPin(cardUuid, pan, verificationToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorCompletableObserver observer =
                RxCallbacks.completableWithError(this, view, view::showActivated, view::showActivationFailed);
        activation.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * Callbacks the activity implements; showChallenge leads back into submitOtp or submitSigned,
     * and the last two end the screen.
     */
    public interface CardActivationInputView extends MvpView {
        void showChallenge(ChallengeResponse challenge);

        void showActivated();

        void showActivationFailed(Throwable error);
    }
}
