/*
 * Bridges a List of beneficiaries to the repository's vararg add, for callers that hold a list
 * rather than an array.
 */
package com.zaldetec.whitelabelandroid.domain.repository;

import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;

import io.reactivex.Completable;

import java.util.List;

public final class BeneficiaryExtensionsKt {
   // Passes the list on to the vararg variant.
   public static final Completable addBeneficiaries(BeneficiaryRepository $this$addBeneficiaries, List beneficiaries) {
      // toArray gets an array sized to the list, so it fills that array; a null list throws before
      // the repository is reached.
      return $this$addBeneficiaries.addBeneficiaries((Beneficiary[]) beneficiaries.toArray(new Beneficiary[beneficiaries.size()]));
   }
}
