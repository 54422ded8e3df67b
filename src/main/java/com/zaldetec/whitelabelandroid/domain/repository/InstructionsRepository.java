/*
 * Declares one lookup of Instructions for an account, given by its internal id and a currency,
 * returned as a Single.
 */
package com.zaldetec.whitelabelandroid.domain.repository;

import com.zaldetec.whitelabelandroid.data.pojo.instructions.Instructions;

import io.reactivex.Single;

public interface InstructionsRepository {

    Single<Instructions> getInstructions(long internalAccountId, String currency);
}
