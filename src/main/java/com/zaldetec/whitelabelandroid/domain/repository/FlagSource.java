/*
 * Exposes one boolean switch, read asynchronously as a Single.
 */
package com.zaldetec.whitelabelandroid.domain.repository;

import io.reactivex.Single;

public interface FlagSource {

    Single<Boolean> isEnabled();
}
