/*
 * Reads, saves and reloads beneficiaries through BeneficiaryRepository, with the work subscribed
 * on the io scheduler, and returns lists ordered by display name. refreshBeneficiaries writes a
 * list and then reuses getBeneficiaries, so a refresh yields the same sorted result as a plain
 * read.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;
import com.zaldetec.whitelabelandroid.domain.repository.BeneficiaryRepository;
import com.zaldetec.whitelabelandroid.util.BeneficiaryNames;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class BeneficiaryUseCase {

    private final BeneficiaryRepository beneficiaryRepository;

    public BeneficiaryUseCase(BeneficiaryRepository beneficiaryRepository) {
        this.beneficiaryRepository = beneficiaryRepository;
    }

    /**
     * Sorts the given list in place and returns the same object, so the caller's list is changed.
     * String.compareTo is case-sensitive: "Zoe" comes before "adam" because upper-case letters
     * have lower code points.
     */
    private List<Beneficiary> sortByName(List<Beneficiary> list) {
        Collections.sort(list, (beneficiary, beneficiary1) -> BeneficiaryNames
                .getDisplayName(beneficiary)
                .compareTo(BeneficiaryNames.getDisplayName(beneficiary1)));
        return list;
    }

    public Observable<List<Beneficiary>> getBeneficiaries() {
        return beneficiaryRepository
                .getBeneficiaries()
                .subscribeOn(Schedulers.io())
                .map(list -> {
                    // The returned value is not needed because the sort has already reordered list
                    // itself.
                    sortByName(list);
                    return list;
                }).toObservable();
    }

    public Completable saveBeneficiaries(Beneficiary... beneficiaries) {
        return beneficiaryRepository.addBeneficiaries(beneficiaries)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The write must complete before the read starts, so the emitted list already includes the
     * saved beneficiaries.
     */
    public Observable<List<Beneficiary>> refreshBeneficiaries(List<Beneficiary> beneficiaries) {
        return beneficiaryRepository
                .addBeneficiaryList(beneficiaries)
                .subscribeOn(Schedulers.io())
                .andThen(getBeneficiaries());
    }


}
