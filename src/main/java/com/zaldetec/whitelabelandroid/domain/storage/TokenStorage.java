/*
 * Declares persistence for the token, the secret and the fingerprint flag on top of clear.
 * saveToken, saveSecret, removeSecret and getToken run synchronously, while the fingerprint setter
 * and the other lookups return Rx types.
 */
package com.zaldetec.whitelabelandroid.domain.storage;

import com.zaldetec.whitelabelandroid.data.pojo.Token;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface TokenStorage extends ClearableStorage {

    /**
     * PreferenceStorage stores this second value under its lifetime key and returns it in
     * getSavedToken's Token.
     */
    void saveToken(String token, long browserTabLifeTime);

    void saveSecret(String secret);

    void removeSecret();

    Completable setFingerprintEnabled(boolean enabled);

    Single<Boolean> isFingerprintEnabled();

    Maybe<String> getSecret();

    String getToken();

    Maybe<Token> getSavedToken();
}
