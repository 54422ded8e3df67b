/*
 * Stores username, password, PIN and a per-user secret in the shared encrypted
 * SecuredPreferenceStore instance. The constructor initialises that store with a
 * DefaultRecoveryHandler, and every other method reads or writes through it. The per-user secret
 * is keyed by the stored username, so storeUserSecret, getUserSecret, removeUserSecret and
 * hasUsername all depend on which username was saved last. Writes wrapped in
 * Completable.fromAction run only on subscription; reads run when the method is called.
 */
package com.zaldetec.whitelabelandroid.domain.storage.secure;

import android.content.Context;
import android.text.TextUtils;

import com.zaldetec.whitelabelandroid.data.pojo.User;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;

import devliving.online.securedpreferencestore.DefaultRecoveryHandler;
import devliving.online.securedpreferencestore.SecuredPreferenceStore;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.NoSuchPaddingException;

public class SecurePreferenceStorage implements SecureStorage {

    private SecuredPreferenceStore secureStore;

    public SecurePreferenceStorage(Context context) {
        try {
            // init sets up the shared store that getSharedInstance returns next, so these two
            // calls must stay in this order.
            SecuredPreferenceStore.init(context, new DefaultRecoveryHandler());

            secureStore = SecuredPreferenceStore.getSharedInstance();
        } catch (IOException | CertificateException | NoSuchAlgorithmException | KeyStoreException
                | UnrecoverableEntryException | InvalidAlgorithmParameterException | SecuredPreferenceStore.MigrationFailedException
                | NoSuchPaddingException | InvalidKeyException | NoSuchProviderException | ProviderException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Completable savePin(String pin) {
        // Deferred: the PIN is written only when the Completable is subscribed.
        return Completable.fromAction(() -> {
            SecuredPreferenceStore.Editor editor = secureStore.edit();
            editor.putString("pin", pin);
            editor.apply();
        });
    }

    @Override
    public Completable clear() {
        return Completable.fromAction(() -> {
            SecuredPreferenceStore.Editor editor = secureStore.edit();
            editor.remove("username");
            // Removes only the username, password and PIN keys. The per-user secret stays stored,
            // but once the username is gone the secret methods no longer look it up under that
            // name.
            editor.remove("password").remove("pin").apply();
        });
    }

    // The secret is stored with the current username as its key.
    @Override
    public void storeUserSecret(String secret) {
        SecuredPreferenceStore.Editor editor = secureStore.edit();
        // The key is whatever getUsername returns at call time; for example, after
        // saveUsername("USER") the secret is stored under "user". Unlike the other writes here,
        // this runs at once.
        editor.putString(getUsername(), secret);
        editor.apply();
    }

    @Override
    public Observable<OptionalValue<String>> observePin() {
        // Reads the PIN once, when called, and emits it as a single item, so a later savePin is
        // not pushed to existing subscribers.
        return Observable.just(OptionalValue.of(secureStore.getString("pin", null)));
    }

    @Override
    public Completable removeUserSecret() {
        return Completable.fromAction(() -> {
            SecuredPreferenceStore.Editor editor = secureStore.edit();
            // The username is read when the Completable runs, not when it is created, so a
            // username change in between decides which secret is removed.
            editor.remove(getUsername());
            editor.apply();
        });
    }

    @Override
    public Single<Boolean> hasCredentials() {
        String username = secureStore.getString("username", null);
        String password = secureStore.getString("password", null);

        // TextUtils.isEmpty treats null and "" alike, so an empty password counts as missing.
        return Single.just(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password));
    }

    @Override
    public OptionalValue<String> getUserSecret() {
        String secret = secureStore.getString(getUsername(), null);
        // A missing secret gives OptionalValue.empty() rather than a wrapped null.
        return secret == null ? OptionalValue.empty() : OptionalValue.of(secret);
    }

    @Override
    public Boolean hasPin() {
        return secureStore.contains("pin") || secureStore.getString("pin", null) != null;
    }

    @Override
    public Boolean hasUsername() {
        // Checks the entry keyed by the current username, which is the per-user secret written by
        // storeUserSecret, not the username entry itself.
        return secureStore.contains(getUsername()) || secureStore.getString(getUsername(), null) != null;
    }

    public String getUsername() {
        // Returns null when no username is stored; the secret methods use this value as their key.
        return secureStore.getString("username", null);
    }

    @Override
    public Completable saveUser(User user) {
        return Completable.fromAction(() -> {
            SecuredPreferenceStore.Editor editor = secureStore.edit();
            editor.putString("username", user.getUsername());

            // Stores the username exactly as given, while saveUsername lowercases it. Username and
            // password share one editor, so apply writes both together.
            editor.putString("password", user.getPassword())
                    .apply();
        });
    }

    @Override
    public Completable saveUsername(String username) {
        return Completable.fromAction(() -> {
            SecuredPreferenceStore.Editor editor = secureStore.edit();

            // Lowercases before storing, so "USER" becomes "user"; a null username makes the
            // Completable fail with a NullPointerException before anything is written.
            editor.putString("username", username.toLowerCase());

            editor.apply();
        });
    }

    @Override
    public Maybe<User> getUser() {
        String username = secureStore.getString("username", null);
        String password = secureStore.getString("password", null);

        // Emits a User only when both username and password are non-empty; otherwise it completes
        // empty.
        return TextUtils.isEmpty(username) || TextUtils.isEmpty(password) ? Maybe.empty() : Maybe.just(new User(username, password));
    }
}
