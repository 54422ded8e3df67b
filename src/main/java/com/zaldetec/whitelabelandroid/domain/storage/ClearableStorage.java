/*
 * Gives each storage one clear operation as a Completable; FirstLaunchStorage, TokenStorage and
 * SecureStorage all extend it.
 */
package com.zaldetec.whitelabelandroid.domain.storage;

import io.reactivex.Completable;

public interface ClearableStorage {

    Completable clear();
}
