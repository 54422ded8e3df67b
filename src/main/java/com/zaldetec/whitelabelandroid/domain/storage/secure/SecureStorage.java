/*
 * Declares the encrypted credential store: username and password as a User, a PIN, and a secret
 * tied to the current user, plus checks for each and the clear inherited from ClearableStorage.
 * All writes are Completables except storeUserSecret, and hasPin, hasUsername and getUserSecret
 * answer synchronously.
 */
package com.zaldetec.whitelabelandroid.domain.storage.secure;

import com.zaldetec.whitelabelandroid.data.pojo.User;
import com.zaldetec.whitelabelandroid.domain.storage.ClearableStorage;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface SecureStorage extends ClearableStorage {

    Completable savePin(String pin);

    /**
     * Synchronous, unlike the other writes here, so it runs at once instead of on subscription.
     */
    void storeUserSecret(String secret);

    Observable<OptionalValue<String>> observePin();

    Completable removeUserSecret();

    Completable saveUser(User user);

    Maybe<User> getUser();

    Single<Boolean> hasCredentials();

    Boolean hasPin();

    OptionalValue<String> getUserSecret();

    /**
     * SecurePreferenceStorage answers this from the entry keyed by the current username.
     */
    Boolean hasUsername();

    Completable saveUsername(String username);
}
