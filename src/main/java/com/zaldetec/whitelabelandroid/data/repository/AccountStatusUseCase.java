/*
 * Exposes one boolean read from a FlagSource to callers; nothing is mapped or cached here, so the
 * value and any error arrive exactly as the source emits them.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.domain.repository.FlagSource;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class AccountStatusUseCase {

    private final FlagSource repository;

    public AccountStatusUseCase(FlagSource repository) {
        this.repository = repository;
    }

    /**
     * Repository flag, subscribed on the Schedulers.io() scheduler.
     */
    public Single<Boolean> getStatus() {
        return repository.isEnabled().subscribeOn(Schedulers.io());
    }
}
