/*
 * Adds a first-launch check on top of clear; PreferenceStorage's version flips the flag on the
 * first read.
 */
package com.zaldetec.whitelabelandroid.domain.storage;

import io.reactivex.Single;

public interface FirstLaunchStorage extends ClearableStorage {

    Single<Boolean> isFirstLaunch();
}
