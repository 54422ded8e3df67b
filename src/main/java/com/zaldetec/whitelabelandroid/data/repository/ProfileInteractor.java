/*
 * Wraps the identity and session repositories for profile work: submitting identity details and
 * the identity method, restoring an identity, nationalities, the verification URL and a
 * verification token. getUserProfile and getLocalUserProfile map a Profile into a UserProfile and
 * merge it with the session user. The Profile comes from a remote refresh in the first and from
 * the local ProfileDao in the second. The two verification-status methods build on those two and
 * reduce the merged profile to three flags. The ProfileDao is set after construction through
 * ProfileInteractorInjector, so the methods that use it depend on that injection having happened
 * first.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.api.model.request.RestoreId;
import com.zaldetec.whitelabelandroid.data.db.dao.ProfileDao;
import com.zaldetec.whitelabelandroid.data.pojo.IdentityType;
import com.zaldetec.whitelabelandroid.data.pojo.Nationality;
import com.zaldetec.whitelabelandroid.data.pojo.IxsafenToken;
import com.zaldetec.whitelabelandroid.data.pojo.Profile;
import com.zaldetec.whitelabelandroid.data.pojo.User;
import com.zaldetec.whitelabelandroid.data.pojo.VerificationResult;
import com.zaldetec.whitelabelandroid.data.pojo.ui.UserProfile;
import com.zaldetec.whitelabelandroid.domain.repository.IdentityRepository;
import com.zaldetec.whitelabelandroid.domain.repository.SessionRepository;
import com.zaldetec.whitelabelandroid.presenter.Converter;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.util.Triple;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProfileInteractor {
    private final IdentityRepository profileRepository;
    private final SessionRepository sessionManager;
    /**
     * Turns a Profile into a UserProfile; the merger then combines that UserProfile with the
     * session User.
     */
    private final Converter<Profile, UserProfile> profileMapper;
    private final ConverterWithArg<User, UserProfile, UserProfile> userProfileMerger;

    /**
     * Not set by the constructor; ProfileInteractorInjector assigns it, and clearDatabase and the
     * local-profile methods read it.
     */
    ProfileDao database;

    public ProfileInteractor(IdentityRepository profileRepository, SessionRepository sessionManager,
                             Converter<Profile, UserProfile> profileMapper, ConverterWithArg<User, UserProfile, UserProfile> userProfileMerger) {
        this.profileRepository = profileRepository;
        this.sessionManager = sessionManager;
        this.profileMapper = profileMapper;
        this.userProfileMerger = userProfileMerger;
    }

    public Completable submitIdentityDetails() {
        // Every repository call here moves its subscription onto the RxJava IO scheduler with
        // Schedulers.io(), so callers may subscribe from the main thread.
        return profileRepository.submitIdentityDetails().subscribeOn(Schedulers.io());
    }

    public Completable clearDatabase() {
        // The bound method reference reads database when clearDatabase is called, not on
        // subscribe, so a null field throws NullPointerException at that point.
        return Completable.fromAction(database::clearProfile);
    }

    public Completable restore(RestoreId request) {
        return profileRepository.restoreIdentity(request).subscribeOn(Schedulers.io());
    }

    public Completable setIdentityType(IdentityType identityType) {
        return profileRepository.submitIdentityMethod(identityType).subscribeOn(Schedulers.io());
    }

    /**
     * Unlike the other repository calls here, no subscribeOn is added, and the same holds for
     * fetchNationalities.
     */
    public Single<List<Nationality>> getNationalities() {
        return profileRepository.getNationalities();
    }

    public Single<Profile> fetchProfile() {
        return profileRepository.refreshProfile().subscribeOn(Schedulers.io());
    }

    private Single<Profile> loadLocalProfile() {
        // Takes the first emission of the DAO stream; if the stream completes empty, firstOrError
        // signals NoSuchElementException.
        return database.getProfile().firstOrError();
    }

    public Single<String> getStatus() {
        return profileRepository.getIdentityVerificationUrl().subscribeOn(Schedulers.io());
    }

    public Completable clearNationalities() {
        return profileRepository.clearNationalities().subscribeOn(Schedulers.io());
    }

    public Single<List<Nationality>> fetchNationalities() {
        return profileRepository.fetchNationalities();
    }

    public Single<UserProfile> getUserProfile() {
        // Maps the fetched profile, then pairs it with the session user and merges the two. The
        // user source is taken through toObservable(), so an empty user source ends the chain
        // without a value.
        return fetchProfile().toObservable()
                .map(profileMapper::convert)
                .flatMap(profileData -> sessionManager.getUser().toObservable(),
                        (profileData, userData) -> userProfileMerger.convertWith(userData, profileData))
                .firstOrError();
    }

    /**
     * Same merge as getUserProfile, but the Profile comes from the local database through
     * loadLocalProfile instead of refreshProfile.
     */
    public Single<UserProfile> getLocalUserProfile() {
        return loadLocalProfile().toObservable()
                .map(profileMapper::convert)
                .flatMap(profileData -> sessionManager.getUser().toObservable(),
                        (profileData, userData) -> userProfileMerger.convertWith(userData, profileData))
                .firstOrError();
    }

    public Single<Triple<Boolean, Boolean, Boolean>> getVerificationStatus() {
        // The triple holds whether any provider counts as verified, then whether Ixsafen is
        // available, then whether Ondato is available.
        return getUserProfile().flatMap(this::computeVerificationStatus);
    }

    public Single<Triple<Boolean, Boolean, Boolean>> getLocalVerificationStatus() {
        return getLocalUserProfile().flatMap(this::computeVerificationStatus);
    }

    /**
     * Fetches a token object for applicantId and keeps only its token string; no scheduler is
     * added.
     */
    public Single<String> fetchIxsafenToken(String applicantId) {
        return profileRepository.getIxsafenToken(applicantId).map(IxsafenToken::getToken);
    }

    /**
     * The three values are computed when this method runs, and zip only packs them into a Triple.
     * Ariadnext availability and status feed only the first flag.
     */
    private Single<Triple<Boolean, Boolean, Boolean>> computeVerificationStatus(UserProfile userProfile) {

        return Single.zip(Single.just(isVerified(userProfile.getProfileState(), userProfile.isIxsafenAvailable(), userProfile.getIxsafenStatus())
                || isVerified(userProfile.getProfileState(), userProfile.isOndatoAvaliable(), userProfile.getOndatoStatus())
                || isVerified(userProfile.getProfileState(), userProfile.isAriadnextAvailable(), userProfile.getAriadNextStatus())), Single.just(userProfile.isIxsafenAvailable()), Single.just(userProfile.isOndatoAvaliable()), Triple::of);
    }

    /**
     * Short-circuits on available, so profileStatus is read only for an available provider.
     * Example: available, state Active and result NOT_VERIFIED give true; the same with state
     * Pending gives false, as does any result other than the two listed.
     */
    private boolean isVerified(String profileStatus, boolean available, VerificationResult.LastVerificationResult result) {
        return available && profileStatus.equals("Active") && (result == VerificationResult.LastVerificationResult.NOT_VERIFIED || result == VerificationResult.LastVerificationResult.VERIFIED);
    }

}
