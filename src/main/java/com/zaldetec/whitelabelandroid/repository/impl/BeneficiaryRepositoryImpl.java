/*
 * Exposes beneficiaries stored in a local database through the repository interface. Reads come
 * straight from the DAO as a Flowable, so subscribers see later changes, while inserts and deletes
 * are wrapped in Completables. The list variant passes this repository to a shared extension
 * function.
 */
package com.zaldetec.whitelabelandroid.repository.impl;

import com.zaldetec.whitelabelandroid.data.db.dao.BeneficiaryDao;
import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;
import com.zaldetec.whitelabelandroid.domain.repository.BeneficiaryExtensionsKt;
import com.zaldetec.whitelabelandroid.domain.repository.BeneficiaryRepository;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public class BeneficiaryRepositoryImpl implements BeneficiaryRepository {

    private final BeneficiaryDao dao;

    public BeneficiaryRepositoryImpl(
            BeneficiaryDao dao
    ) {
        this.dao = dao;
    }

    @Override
    public Flowable<List<Beneficiary>> getBeneficiaries() {
        return dao.getBeneficiaries();
    }

    @Override
    public Completable addBeneficiaries(Beneficiary... beneficiaries) {
        // fromAction defers the DAO write until subscription and repeats it on each subscription;
        // an empty varargs array is passed through unchanged.
        return Completable.fromAction(() -> dao.insert(beneficiaries));
    }

    @Override
    public Completable removeBeneficiaries(Beneficiary... beneficiaries) {
        return Completable.fromAction(() -> dao.delete(beneficiaries));
    }

    @Override
    public Completable addBeneficiaryList(List<Beneficiary> beneficiaries) {
        // Delegates to the Kotlin extension with this repository as the receiver, so the list
        // handling lives outside this class.
        return BeneficiaryExtensionsKt.addBeneficiaries(this, beneficiaries);
    }
}
