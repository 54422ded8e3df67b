package com.zaldetec.whitelabelandroid.domain.repository;

import com.zaldetec.whitelabelandroid.api.model.request.RestoreId;
import com.zaldetec.whitelabelandroid.data.pojo.IdentityType;
import com.zaldetec.whitelabelandroid.data.pojo.Nationality;
import com.zaldetec.whitelabelandroid.data.pojo.IxsafenToken;
import com.zaldetec.whitelabelandroid.data.pojo.Profile;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Profile and identity-check operations.
 */
public interface IdentityRepository {

    Single<Profile> getProfile();

    Single<String> getIdentityStatus();

    Single<List<Nationality>> getNationalityOptions();

    Single<List<Nationality>> getNationalities();

    Completable restoreIdentity(RestoreId restoreId);

    Single<IxsafenToken> getIxsafenToken(String type);

    Completable setIdentityType(IdentityType identityType);

    Completable confirmIdentity();

    Completable submitIdentity();
}
