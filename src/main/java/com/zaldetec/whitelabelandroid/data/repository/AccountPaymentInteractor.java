/*
 * Loads account data, a page of account payments and a single payment's details for an account.
 * Each method first refreshes the profile through the identity repository, subscribed on the
 * RxJava IO scheduler, and then flat-maps into the matching account repository call with the
 * refreshed profile id. A failed refresh ends the Single with that error, and the account call is
 * never made.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.payments.DetailAccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountData;
import com.zaldetec.whitelabelandroid.domain.repository.AccountRepository;
import com.zaldetec.whitelabelandroid.domain.repository.IdentityRepository;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AccountPaymentInteractor {
    private final IdentityRepository profileRepository;
    private final AccountRepository accountRepository;

    public AccountPaymentInteractor(IdentityRepository profileRepository, AccountRepository accountRepository) {
        this.profileRepository = profileRepository;
        this.accountRepository = accountRepository;
    }

    /**
     * page and itemsPerPage go to the repository untouched; no range check is made here.
     */
    public Single<? extends AccountData> getAccountData(String accountIdentification, int page, int itemsPerPage) {
        return profileRepository.refreshProfile().subscribeOn(Schedulers.io())
                .flatMap(profile -> accountRepository.getAccountData(profile.getProfileId(), accountIdentification, page, itemsPerPage));
    }

    public Single<? extends List<AccountPayment>> getAccountPayments(String accountIdentification, int page, int itemsPerPage) {
        return profileRepository.refreshProfile().subscribeOn(Schedulers.io())
                .flatMap(profile -> accountRepository.getAccountPayments(profile.getProfileId(), accountIdentification, page, itemsPerPage));
    }

    /**
     * paymentId picks one payment within the account named by accountIdentification.
     */
    public Single<? extends DetailAccountPayment> getAccountPaymentDetail(String accountIdentification, long paymentId) {
        return profileRepository.refreshProfile().subscribeOn(Schedulers.io())
                .flatMap(profile -> accountRepository.getAccountPaymentDetail(profile.getProfileId(), accountIdentification, paymentId));
    }

}
