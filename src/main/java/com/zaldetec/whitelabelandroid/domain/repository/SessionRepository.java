package com.zaldetec.whitelabelandroid.domain.repository;

import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.pojo.User;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Login, challenge, PIN and biometric session operations.
 */
public interface SessionRepository {

    Completable refreshSession();

    /**
     * The returned value can be empty.
     */
    Observable<OptionalValue<String>> requestChallenge(String reason, String type);

    Completable updateCredentials(String mailOrUsername, String password);

    Observable<OptionalValue<ChallengeResponse>> getChallenge();

    Completable authenticate(String pin, h.a.b.d_2 challengeType, String getChallenge);

    Completable verifyCredentials(String username, String password, String code);

    Completable confirmPin(String pin);

    Completable changePin(String pin);

    Completable setBiometricEnabled(boolean enabled);

    Completable login(User user);

    Completable logout();

    /**
     * Stores synchronously, unlike the Completable methods.
     */
    void storeSecret(String secret);

    Maybe<User> getUser();

    Maybe<String> getSecret();

    Boolean isLoggedIn();

    Single<Boolean> isPinSet();

    Single<Boolean> hasCredentials();

    Single<Boolean> isBiometricAvailable();

    Observable<OptionalValue<Boolean>> observeBiometric();

    Observable<String> observeUsername();

    /**
     * Synchronous; returns nothing that can be waited on.
     */
    void clearSession();

}
