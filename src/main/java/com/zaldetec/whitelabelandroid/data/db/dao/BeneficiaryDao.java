/*
 * Declares storage for Beneficiary rows: a stream of every stored row, and insert and delete of
 * any number of rows.
 */
package com.zaldetec.whitelabelandroid.data.db.dao;

import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;

import io.reactivex.Flowable;

import java.util.List;

public interface BeneficiaryDao {

    Flowable<List<Beneficiary>> getBeneficiaries();

    void insert(Beneficiary... beneficiaries);

    void delete(Beneficiary... beneficiary);
}
