/*
 * Answers the flag query with the first-launch value from FirstLaunchStorage, so isEnabled()
 * reports exactly what that storage reports for first launch.
 */
package com.zaldetec.whitelabelandroid.repository.impl;

import com.zaldetec.whitelabelandroid.domain.repository.FlagSource;
import com.zaldetec.whitelabelandroid.domain.storage.FirstLaunchStorage;

import io.reactivex.Single;

public class TwoFaStatusSource implements FlagSource {
    private final FirstLaunchStorage source;

    public TwoFaStatusSource(FirstLaunchStorage source) {
        this.source = source;
    }

    @Override
    public Single<Boolean> isEnabled() {
        return source.isFirstLaunch();
    }
}
