/*
 * Declares session and login state: clearing everything, logging in and resending challenges,
 * saving the user, PIN and secret, fingerprint and app two-factor settings, and token and
 * credential checks. Writes mostly return Completable, values that may be absent return Maybe,
 * checks return Single, server calls return Observables of OptionalValue, and a few methods are
 * plain synchronous calls.
 */
package com.zaldetec.whitelabelandroid.domain.repository;

import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.pojo.User;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import net.minidev.json.JSONObject;

public interface SessionRepository {

    Completable clearAll();

    Observable<OptionalValue<String>> requestVerificationToken(String challengeId, String token);

    Completable login(String username, String password);

    Observable<OptionalValue<ChallengeResponse>> requestAppTwoFaDisableChallenge();

    /**
     * The public key travels as a net.minidev JSONObject together with a device name and token.
     */
    Completable enableAppTwoFa(String deviceName, JSONObject publicKey, String token);

    Completable resendChallenge(String challengeId, String username, String password);

    Completable savePin(String pin);

    Completable disableAppTwoFa(String otp);

    Completable setFingerprintEnabled(boolean enabled);

    Completable saveUser(User user);

    Completable removeUserSecret();

    /**
     * Synchronous with no return value, so a failure cannot be reported through an Rx stream.
     */
    void saveSecret(String secret);

    Maybe<User> getUser();

    Maybe<String> getSecret();

    /**
     * Answers synchronously with a boxed Boolean, unlike the Single-returning checks below.
     */
    Boolean hasUsername();

    Single<Boolean> hasValidToken();

    Single<Boolean> hasCredentials();

    Single<Boolean> isFingerprintEnabled();

    Observable<OptionalValue<Boolean>> get2FaStatus();

    /**
     * Emits the PIN as plain Strings rather than OptionalValue.
     */
    Observable<String> observePin();

    void removeSecret();

}
