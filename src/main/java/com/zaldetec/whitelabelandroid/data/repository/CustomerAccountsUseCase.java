/*
 * Combines the identity and account repositories: two methods first refresh the profile to learn
 * its id and then load that profile's accounts, while getAccountsByIds skips the profile step and
 * asks by id directly.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.domain.repository.AccountRepository;
import com.zaldetec.whitelabelandroid.domain.repository.IdentityRepository;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Account queries scoped to the signed-in profile, with the work subscribed on the Schedulers.io()
 * scheduler.
 */
public class CustomerAccountsUseCase {

    private final AccountRepository accountRepository;

    private final IdentityRepository profileRepository;

    public CustomerAccountsUseCase(
            AccountRepository accountRepository, IdentityRepository profileRepository) {

        this.accountRepository = accountRepository;
        this.profileRepository = profileRepository;
    }

    /**
     * The accounts request starts only after the profile arrives, on the thread that emits it; a
     * failed refresh fails the whole Single.
     */
    public Single<? extends List<CustomerAccount>> getAccounts() {
        return profileRepository
                .refreshProfile()
                .subscribeOn(Schedulers.io())
                .flatMap(profile -> accountRepository.getCustomerAccounts(profile.getProfileId()));
    }

    /**
     * Flattens the account list into single items and keeps those whose isMaster is true: for
     * accounts [A master, B, C master] it emits A then C, and with none marked it completes empty.
     */
    public Observable<? extends CustomerAccount> getMasterAccount() {
        return profileRepository
                .refreshProfile()
                .subscribeOn(Schedulers.io())
                .flatMap(profile -> accountRepository.getCustomerAccounts(profile.getProfileId()))
                .toObservable()
                .flatMapIterable(ListIdentityFunction.INSTANCE)
                .filter((Predicate<CustomerAccount>) CustomerAccount::isMaster);
    }

    /**
     * Needs no profile refresh; the ids are forwarded unchanged.
     */
    public Single<? extends List<CustomerAccount>> getAccountsByIds(List<Integer> ids) {
        return accountRepository
                .getCustomerAccountsByIds(ids)
                .subscribeOn(Schedulers.io());
    }
}
