/*
 * Keeps the session token with its lifetime, a secret, the fingerprint flag and the first-launch
 * flag in one private SharedPreferences file, serving as both FirstLaunchStorage and TokenStorage.
 * Every write goes through apply, which updates memory at once and writes to disk in the
 * background. Reads happen when a method is called and are wrapped in Single or Maybe, while clear
 * and setFingerprintEnabled defer their write until the Completable is subscribed.
 */
package com.zaldetec.whitelabelandroid.domain.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldetec.whitelabelandroid.data.pojo.Token;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public class PreferenceStorage implements FirstLaunchStorage, TokenStorage {

    private SharedPreferences preferences;

    public PreferenceStorage(Context context) {
        // MODE_PRIVATE limits the file to this app's user id.
        preferences = context.getSharedPreferences("finance-private-storage", Context.MODE_PRIVATE);
    }

    @Override
    public void saveToken(String token, long tokenLifetime) {
        // Token and lifetime go into one edit, so apply writes them together.
        preferences.edit()
                .putString("token", token)
                .putLong("lifetime", tokenLifetime)
                .apply();
    }

    @Override
    public void saveSecret(String secret) {
        preferences.edit().putString("secret", secret).apply();
    }

    @Override
    public Completable clear() {
        // Wipes every key here, first-launch included, so after clear the next isFirstLaunch
        // returns true again.
        return Completable.fromAction(() -> preferences.edit().clear().apply());
    }

    @Override
    public void removeSecret() {
        preferences.edit().remove("secret").apply();
    }

    @Override
    public Single<Boolean> isFingerprintEnabled() {
        // Defaults to false when the flag was never set.
        return Single.just(preferences.getBoolean("fingerprint", false));
    }

    @Override
    public Maybe<String> getSecret() {
        // The contains guard turns a missing secret into an empty Maybe; RxJava's Maybe.just
        // rejects null with a NullPointerException.
        return preferences.contains("secret") ? Maybe.just(preferences.getString("secret", null)) : Maybe.empty();
    }

    @Override
    public String getToken() {
        // Falls back to a non-null default when no token is saved, unlike getSavedToken, which
        // reads null.
        return preferences.getString("token", "");
    }

    @Override
    public Maybe<Token> getSavedToken() {
        String token = preferences.getString("token", null);
        long l = preferences.getLong("lifetime", 0);
        // Always emits a Token, even when nothing is saved: the token is then null and the
        // lifetime 0, so callers must check the fields instead of relying on an empty Maybe.
        return Maybe.just(new Token(token, l));
    }

    @Override
    public Single<Boolean> isFirstLaunch() {
        boolean firstLaunch = preferences.getBoolean("first-launch", true);
        // The read has a side effect: the first call sees the default true and stores false, so a
        // second call returns false. Only clear resets it.
        if (firstLaunch) preferences.edit().putBoolean("first-launch", false).apply();
        return Single.just(firstLaunch);
    }

    @Override
    public Completable setFingerprintEnabled(boolean enabled) {
        // fromAction defers the write until subscription, so a Completable that is never
        // subscribed changes nothing.
        return Completable.fromAction(() -> preferences.edit().putBoolean("fingerprint", enabled).apply());
    }
}
