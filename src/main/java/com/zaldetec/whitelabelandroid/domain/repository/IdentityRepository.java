/*
 * Declares identity-verification operations: refreshing the profile, getting a verification URL
 * and a token by type, reading and clearing nationalities, submitting an identity method and
 * details, and restoring an identity. Reads return Singles and actions return Completables.
 */
package com.zaldetec.whitelabelandroid.domain.repository;

import com.zaldetec.whitelabelandroid.api.model.request.RestoreId;
import com.zaldetec.whitelabelandroid.data.pojo.IdentityType;
import com.zaldetec.whitelabelandroid.data.pojo.Nationality;
import com.zaldetec.whitelabelandroid.data.pojo.IxsafenToken;
import com.zaldetec.whitelabelandroid.data.pojo.Profile;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface IdentityRepository {

    Single<Profile> refreshProfile();

    Single<String> getIdentityVerificationUrl();

    Single<List<Nationality>> fetchNationalities();

    Single<List<Nationality>> getNationalities();

    Completable restoreIdentity(RestoreId restoreId);

    Single<IxsafenToken> getIxsafenToken(String type);

    Completable submitIdentityMethod(IdentityType identityType);

    /**
     * Takes no argument, so whatever details it submits are not passed in through this call.
     */
    Completable submitIdentityDetails();

    /**
     * Returns a Completable, so clearing is deferred work that signals only completion or error.
     */
    Completable clearNationalities();
}
