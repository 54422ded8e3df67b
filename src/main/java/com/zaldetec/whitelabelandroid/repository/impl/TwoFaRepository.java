/*
 * Implements the session repository by combining three collaborators. The bank API handles login,
 * challenge and two-factor calls, the token store holds the access token, secret and fingerprint
 * flag, and the secure user store holds the PIN, credentials and user data. Most methods forward
 * directly. The logic sits in token validity, the 2FA status fallback and the ordered clearing of
 * both stores.
 */
package com.zaldetec.whitelabelandroid.repository.impl;

import android.text.TextUtils;

import com.zaldetec.whitelabelandroid.api.model.request.ActionRequestToken2fa;
import com.zaldetec.whitelabelandroid.api.model.request.TwoFaEnableRequest;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;
import com.zaldetec.whitelabelandroid.domain.repository.SessionRepository;
import com.zaldetec.whitelabelandroid.domain.storage.TokenStorage;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.data.pojo.User;
import com.zaldetec.whitelabelandroid.network.BankApiService;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import net.minidev.json.JSONObject;

import timber.log.Timber;

public class TwoFaRepository implements SessionRepository{
    private final BankApiService authApi;
    private final TokenStorage tokenStore;
    private final SecureStorage userStore;

    public TwoFaRepository(BankApiService authApi, TokenStorage tokenStore, SecureStorage userStore) {
        this.authApi = authApi;
        this.tokenStore = tokenStore;
        this.userStore = userStore;
    }

    @Override
    public Completable savePin(String pin) {
        return userStore.savePin(pin);
    }

    @Override
    public Observable<OptionalValue<ChallengeResponse>> requestAppTwoFaDisableChallenge() {
        return authApi.requestAppTwoFaDisableChallenge().map(OptionalValue::of);
    }

    @Override
    public void removeSecret() {
        tokenStore.removeSecret();
    }

    @Override
    public Observable<OptionalValue<Boolean>> get2FaStatus() {
        // Any API error becomes an empty OptionalValue, so subscribers see an unknown status
        // rather than an error. A successful response is wrapped as its isEnabled() value.
        return authApi.get2FaStatus().map(response -> OptionalValue.of(response.isEnabled())).onErrorReturn(e -> OptionalValue.empty());
    }

    @Override
    public Observable<String> observePin() {
        // Unwraps each emitted stored value with OptionalValue.get before passing the PIN string
        // on.
        return userStore.observePin().map(OptionalValue::get);
    }

    @Override
    public Completable removeUserSecret() {
        return userStore.removeUserSecret();
    }

    @Override
    public Single<Boolean> isFingerprintEnabled() {
        return tokenStore.isFingerprintEnabled();
    }

    @Override
    public Single<Boolean> hasCredentials() {
        return userStore.hasCredentials();
    }

    @Override
    public Maybe<String> getSecret() {
        return tokenStore.getSecret();
    }

    @Override
    public Completable clearAll() {
        // andThen subscribes to userStore.clear() only after tokenStore.clear() completes. If the
        // token clear fails, the user store is left untouched and the error propagates.
        return tokenStore.clear().andThen(userStore.clear());
    }

    @Override
    public Single<Boolean> hasValidToken() {
        // isEmpty() emits true when getValidToken completes without a value, so the negated result
        // is true only for a saved, non-empty, unexpired token.
        return getValidToken().isEmpty().map(empty -> !empty);
    }


    public Maybe<String> getValidToken() {
        // Yields nothing when no token is saved, when its string is null or empty, or when its
        // lifetime, compared as an absolute epoch-millisecond time, is before now. Example: a
        // lifetime of 5000 with a current time of 6000 gives empty, while a lifetime equal to the
        // current time still counts as valid.
        return tokenStore.getSavedToken().flatMap(token -> {
            if (TextUtils.isEmpty(token.getToken()) || token.getLifetime() < System.currentTimeMillis())
                return Maybe.empty();
            else return Maybe.just(token.getToken());
        });
    }

    @Override
    public Boolean hasUsername() {
        return userStore.hasUsername();
    }

    @Override
    public void saveSecret(String secret) {
        tokenStore.saveSecret(secret);
    }

    @Override
    public Completable login(String username, String password) {
        Timber.d("login", new Object[0]);
        return authApi.login(username, password);
    }

    @Override
    public Observable<OptionalValue<String>> requestVerificationToken(String challengeId, String token) {
        ActionRequestToken2fa actionRequest = new ActionRequestToken2fa();
        actionRequest.setToken(token);
        // The challenge id and the wrapped token go to the API with the fixed value "signature" as
        // the third argument. The response's verification token is then wrapped in an
        // OptionalValue.
        return authApi.confirmActionWithToken(challengeId, actionRequest, "signature").map(
                response -> OptionalValue.of(response.getVerificationToken())
        );
    }

    @Override
    public Completable resendChallenge(String challengeId, String username, String password) {
        // Arguments go to the API as challengeId, password, username, which is not this method's
        // own parameter order. Keep that mapping in step when changing either signature.
        return authApi.resendChallenge(challengeId, password, username);
    }

    @Override
    public Completable enableAppTwoFa(String deviceName, JSONObject publicKey, String username) {
        // The username is placed in the request's token field. The setters chain, each returning
        // the request, so the whole request is built in one expression.
        TwoFaEnableRequest request = (new TwoFaEnableRequest()).setDeviceName(deviceName).setPublicKey(publicKey).setToken(username);
        return authApi.enableAppTwoFa(request);
    }

    @Override
    public Completable disableAppTwoFa(String otp) {
        return authApi.disableAppTwoFa(otp);
    }

    @Override
    public Completable saveUser(User user) {
        return userStore.saveUser(user);
    }

    @Override
    public Maybe<User> getUser() {
        return userStore.getUser();
    }

    @Override
    public Completable setFingerprintEnabled(boolean isEnabled) {
        return tokenStore.setFingerprintEnabled(isEnabled);
    }
}
