/*
 * Declares the beneficiary store: a stream of the current list, plus Completable add and remove
 * operations, with adding offered for both varargs and a List.
 */
package com.zaldetec.whitelabelandroid.domain.repository;

import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public interface BeneficiaryRepository {

    /**
     * A Flowable can emit more than one list over its life.
     */
    Flowable<List<Beneficiary>> getBeneficiaries();

    Completable addBeneficiaries(Beneficiary... array);

    Completable addBeneficiaryList(List<Beneficiary> beneficiaries);

    Completable removeBeneficiaries(Beneficiary... array);
}
