/*
 * Handles the user profile, identity verification and the nationality list, using the bank API for
 * remote data and a DAO for local storage. refreshProfile is the shared first step: it fetches the
 * profile, writes it to the DAO, and only then lets the identity-submission and restore methods
 * continue with the user id or make their own call. Nationalities follow a fetch-then-cache
 * pattern: fetchNationalities stores the server list, getNationalities reads the stored copy, and
 * clearNationalities empties it.
 */
package com.zaldetec.whitelabelandroid.repository.impl;

import com.zaldetec.whitelabelandroid.api.model.request.RestoreId;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.TransferIdentityDetails;
import com.zaldetec.whitelabelandroid.data.db.dao.ProfileDao;
import com.zaldetec.whitelabelandroid.data.pojo.IdentityType;
import com.zaldetec.whitelabelandroid.data.pojo.Nationality;
import com.zaldetec.whitelabelandroid.data.pojo.IxsafenToken;
import com.zaldetec.whitelabelandroid.data.pojo.Profile;
import com.zaldetec.whitelabelandroid.network.BankApiService;
import com.zaldetec.whitelabelandroid.domain.repository.IdentityRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class ProfileRepositoryImpl implements IdentityRepository {

    private final BankApiService api;
    private final ProfileDao profileDao;

    public ProfileRepositoryImpl(
            BankApiService api,
            ProfileDao profileDao
    ) {
        this.api = api;
        this.profileDao = profileDao;
    }

    /**
     * Takes the first profile the DAO emits; if the DAO stream completes without one, the Single
     * fails.
     */
    private Single<Profile> fetchProfile() {
        return profileDao.getProfile().firstOrError();
    }

    /**
     * The profile from the network is resynced and stored in the DAO, then emitted.
     */
    @Override
    public Single<Profile> refreshProfile() {
        return api.getProfile()
                .doOnSuccess(this::syncVerificationResults);
    }

    @Override
    public Single<String> getIdentityVerificationUrl() {
        // Each call first refreshes and stores the profile, then sends the user id to the identity
        // endpoint, which returns the URL string.
        return refreshProfile()
                .flatMap(profile -> {
                    TransferIdentityDetails details = new TransferIdentityDetails()
                            .setClientUserId(profile.getUserId());
                    return api.submitOndatoIdentity(details);
                });
    }

    @Override
    public Single<List<Nationality>> getNationalities() {
        return profileDao.getNationalities();
    }

    @Override
    public Completable submitIdentityDetails() {
        // Same chain as getIdentityVerificationUrl, but the submit call is a Completable, so only
        // success or failure comes back.
        return refreshProfile()
                .flatMapCompletable(profile -> {
                    TransferIdentityDetails principal = new TransferIdentityDetails()
                            .setClientUserId(profile.getUserId());
                    return api.submitIxsafenIdentity(principal);
                });
    }

    @Override
    public Completable clearNationalities() {
        // Deferred until subscription; the nationalities stored by fetchNationalities are removed.
        return Completable.fromAction(profileDao::clearNationalities);
    }

    private void syncVerificationResults(Profile profile) {
        profile.getAriadnextVerificationResult()
                .setLastAriadNextVerificationResult(profile.getAriadnextVerificationResult().getLastAriadNextVerificationResult());
        profile.getIxsafenVerificationResult()
                .setLastIxsafenVerificationResult(profile.getIxsafenVerificationResult().getLastIxsafenVerificationResult());
        // Runs inside doOnSuccess, so the profile is stored before subscribers receive it, and a
        // DAO failure here fails the refresh.
        profileDao.insertProfile(profile);
    }

    @Override
    public Completable restoreIdentity(RestoreId id) {
        // The refreshed profile is not used in the request; the refresh only makes sure the stored
        // profile is updated before the restore call runs.
        return refreshProfile()
                .flatMapCompletable(profile -> api.restoreProfileId(id));
    }

    @Override
    public Single<IxsafenToken> getIxsafenToken(String platform) {
        return api.getIxsafenSdkToken(platform);
    }

    @Override
    public Single<List<Nationality>> fetchNationalities() {
        // The list is written to the DAO on success, so later getNationalities calls can read it
        // without a network call.
        return api.getNationalities()
                .doOnSuccess(profileDao::insertNationalities);
    }

    @Override
    public Completable submitIdentityMethod(IdentityType methodType) {
        // The method type goes to the server as its toString in upper case, next to the refreshed
        // user id.
        return refreshProfile()
                .flatMapCompletable(profile -> {
                    TransferIdentityDetails principal = new TransferIdentityDetails()
                            .setClientUserId(profile.getUserId())
                            .setIdentificationMethod(methodType.toString().toUpperCase());
                    return api.submitAriadnextIdentity(principal);
                });
    }
}
