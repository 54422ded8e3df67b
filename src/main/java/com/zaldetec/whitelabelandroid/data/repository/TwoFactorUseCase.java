/*
 * Builds the Rx chains behind two-factor settings, RSA key enrollment, password confirmation and
 * re-login. State is shared through the session repository (saved user, 2FA status, token), secure
 * storage (saved username and user secret) and the OneSignal tags, which are rewritten once a
 * profile refresh supplies the user id. Enrollment stores the generated key before the enable
 * request is sent. Many public methods return repository results untouched, while the four checks
 * built on getTwoFactorState map its first status emission to a boolean.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.RSAKey;
import com.onesignal.OneSignal;
import com.zaldetec.whitelabelandroid.api.model.response.Account2FAInfo;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.pojo.Profile;
import com.zaldetec.whitelabelandroid.data.pojo.User;
import com.zaldetec.whitelabelandroid.di.provider.NetworkModule;
import com.zaldetec.whitelabelandroid.domain.repository.AccountRepository;
import com.zaldetec.whitelabelandroid.domain.repository.IdentityRepository;
import com.zaldetec.whitelabelandroid.domain.repository.SessionRepository;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;
import com.zaldetec.whitelabelandroid.util.CryptoUtils;
import com.zaldetec.whitelabelandroid.view.ui.profile.twoauth.TwoFactorActivity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Two-factor flows: state checks, enrollment and login. Master-device state is published to
 * OneSignal as the user_id and master_device tags.
 */
public class TwoFactorUseCase {

    private final AccountRepository accountRepository;

    private final SessionRepository authRepository;

    private final IdentityRepository profileRepository;

    /**
     * Secure storage holds the saved username and the user secret; hasUsername also feeds the
     * master-device flag.
     */
    private final SecureStorage deviceRepository;

    public TwoFactorUseCase(AccountRepository accountRepository, SessionRepository authRepository, IdentityRepository profileRepository, SecureStorage deviceRepository) {

        this.accountRepository = accountRepository;
        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        this.deviceRepository = deviceRepository;
    }

    /**
     * Deletes the user_id and master_device OneSignal tags as soon as it is called, not when the
     * returned Completable is subscribed; the Completable itself completes at once.
     */
    private Completable requireUserFields() {
        ArrayList<String> list = new ArrayList<String>();
        list.add("user_id");
        list.add("master_device");
        OneSignal.deleteTags(list);
        return Completable.complete();
    }

    // Logs in again with the saved credentials when hasValidToken() reports false, then refreshes
    // the profile with the session.
    public Completable reauthenticate() {
        // Runs only once a saved user is available; the token check decides whether to log in, and
        // the profile refresh follows either way, so a valid token still triggers a refresh.
        return authRepository.getUser()
                .flatMapCompletable(user -> hasValidToken()
                        .flatMapCompletable(valid -> {
                            if (!valid) {
                                return authRepository
                                        .login(user.getUsername(), user.getPassword());
                            }
                            return Completable.complete();
                        })
                        .andThen(profileRepository.refreshProfile().ignoreElement()))
                .subscribeOn(Schedulers.io());
    }



    public Single<Boolean> isTwoFactorSetUp() {
        return authRepository.isFingerprintEnabled();
    }

    public Single<OptionalValue<Account2FAInfo>> getAccount2FAInfo() {
        return accountRepository
                .getAccount2FAInfo()
                .subscribeOn(Schedulers.io());
    }

    public Single<Boolean> isChallengeEnabled() {
        // Stored credentials (username and password both saved) mean a signed-in user: PIN screen.
        return authRepository.hasCredentials();
    }

    public Single<Boolean> isMasterDeviceEnabled() {
        // True only when a status is present, that status is true and a username is saved; an
        // empty status or false gives false even with a username.
        return getTwoFactorState().map(status -> status.isPresent() && status.get() && deviceRepository.hasUsername());
    }

    public Single<Boolean> isTwoFactorDisabled() {
        // An empty status gives false, so disabled here means a status reported as false, not an
        // unknown one.
        return getTwoFactorState().map(status -> status.isPresent() && !status.get());
    }

    public Single<Boolean> hasValidToken() {
        return authRepository.hasValidToken();
    }

    public Observable<String> observeOtp() {
        return authRepository.observePin();
    }

    public Completable disableTwoFactor() {
        return authRepository.removeUserSecret();
    }

    /**
     * OptionalValue.get is applied to the repository result, so an empty response fails here instead of
     * emitting.
     */
    public Single<ChallengeResponse> getChallengeResponse() {
        return authRepository.requestAppTwoFaDisableChallenge()
                .subscribeOn(Schedulers.io())
                .map(OptionalValue::get)
                .firstOrError();
    }

    public Maybe<String> observeToken() {
        return authRepository.getSecret();
    }

    public Single<OptionalValue<Boolean>> getTwoFactorState() {
        return authRepository
                .get2FaStatus()
                .firstOrError()
                .subscribeOn(Schedulers.io());
    }

    public Completable loginWithStoredCredentials() {
        // Passes the saved password on as stored, without encrypting it again as enableTwoFactor
        // does.
        return authRepository.getUser().flatMapCompletable(user -> enableWithCredentials(user.getUsername(), user.getPassword()));
    }

    public Single<Boolean> isMasterDevice() {
        // Looks only at whether a status exists: a present status of false still gives true here.
        return getTwoFactorState().map(OptionalValue::isPresent);
    }

    public Single<Boolean> isAnyChannelEnabled() {
        // Treats an unknown status as enabled: empty gives true, present true gives true, present
        // false gives false.
        return getTwoFactorState().map(status -> status.isEmpty() || status.get());
    }

    private Completable enableWithCredentials(String username, String password) {
        // Order matters: the username is saved before login, and the user is saved only after
        // login succeeds, so failed credentials are not saved as the user, though the username is
        // already in secure storage; the device status is then sent with the refreshed profile's
        // user id.
        return deviceRepository
                .saveUsername(username)
                .andThen(authRepository.login(username, password))
                .subscribeOn(Schedulers.io())
                .andThen(authRepository.saveUser(new User(username, password)))
                .andThen(profileRepository.refreshProfile().flatMapCompletable(profile -> updateDeviceStatus(profile)));
    }


    public Completable enableTwoFactor(String username, String password) {
        // The encrypted form is what is sent to login and saved as the user, and verifyPassword
        // later compares against it.
        String encrypted = CryptoUtils.encrypt(password);
        return enableWithCredentials(username, encrypted);
    }

    public Completable sendOtp(String channel) {
        // Only the channel varies; the other two arguments are the same for every resend.
        return authRepository
                .resendChallenge(channel, "plainOtp", "nativeApp")
                .subscribeOn(Schedulers.io());
    }

    private Completable updateDeviceStatus(Profile profile) {
        return authRepository
                .get2FaStatus()
                .flatMapCompletable(status -> {
                    // Recomputed for every status the stream emits, not just the first, using the
                    // same rule as isMasterDeviceEnabled.
                    boolean masterDeviceEnabled = status.isPresent() && status.get() && deviceRepository.hasUsername();
                    storeMasterDevice(profile.getUserId().toString(), masterDeviceEnabled);
                    return Completable.complete();
                });
    }

    private Completable verifyPassword(String password, User user) {
        // Encryption and comparison run at subscription; a mismatch reaches subscribers as onError
        // with IllegalArgumentException rather than being thrown from this method.
        return Completable.fromAction(() -> {
            String encrypted = CryptoUtils.encrypt(password);
            if (!encrypted.equals(user.getPassword())) {
                throw new IllegalArgumentException("Login or password entered incorrectly");
            }
        });
    }

    public Completable resumeEnrollment() {
        // The tags are deleted only after clearAll completes; invoking requireUserFields as an
        // action is enough because its deletion happens on the call itself.
        return authRepository
                .clearAll()
                .doOnComplete(this::requireUserFields);
    }

    /**
     * After enable succeeds the stored user secret is set to the empty string, and then the
     * user_id and master_device OneSignal tags are deleted.
     */
    public Completable enableWithToken(String token) {
        // requireUserFields() is evaluated while this chain is assembled, so its tag deletion
        // happens when enableWithToken is called, before any subscription.
        return authRepository.disableAppTwoFa(token)
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> deviceRepository.storeUserSecret(""))
                .andThen(requireUserFields());
    }

    public Single<String> requestOtp(String username, String password) {
        return authRepository.requestVerificationToken(username, password)
                .subscribeOn(Schedulers.io())
                .map(OptionalValue::get)
                .firstOrError();
    }

    public Completable disableChannel(String channel) {
        return authRepository.disableAppTwoFa(channel);
    }

    // Signs the enable request with a newly generated key; the stored secret is cleared again if the request fails.
    public Completable startAppEnrollment() {
        RSAKey rsaKey;
        String signedData;
        // Key generation, signing and storing the secret all happen when this method is called,
        // not when the Completable is subscribed.
        try {
            rsaKey = CryptoUtils.generateKey();
            String channel = NetworkModule.baseUrl() + "2fa/channel/app/enable";
            signedData = CryptoUtils.sign(rsaKey, "payload", channel);

            Timber.tag(signedData);
        } catch (JOSEException e) {
            e.printStackTrace();
            // A signing failure returns an error Completable before anything is stored.
            return Completable.error(e);
        }

        // The whole key, serialized as JSON, is kept locally, while only its public JWK goes in
        // the request.
        String userSecret = rsaKey.toJSONString();
        deviceRepository.storeUserSecret(userSecret);
        // After the enable request succeeds, the master-device tag is set to true without checking
        // the 2FA status.
        return authRepository.enableAppTwoFa(TwoFactorActivity.DEVICE_NAME, rsaKey.toPublicJWK().toJSONObject(), signedData)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> deviceRepository.storeUserSecret(""))
                .andThen(updateMasterDeviceFlag(true));
    }

    private Completable updateMasterDeviceFlag(boolean isMasterDevice) {
        return profileRepository
                .refreshProfile()
                .flatMapCompletable(profile -> {
                    // Unlike updateDeviceStatus, the flag is taken as given rather than derived
                    // from the 2FA status.
                    storeMasterDevice(profile.getUserId().toString(), isMasterDevice);
                    return Completable.complete();
                });
    }

    public Completable confirmPassword(String password) {
        // The user is fetched, then observed on Schedulers.io(), where the password check runs
        // against it.
        return authRepository.getUser()
                .observeOn(Schedulers.io())
                .flatMapCompletable(user -> verifyPassword(password, user));
    }

    public Completable setTwoFactorEnabled(boolean enabled) {
        return authRepository.setFingerprintEnabled(enabled);
    }

    private void storeMasterDevice(String userId, boolean masterDeviceFlag) throws JSONException {
        JSONObject info = new JSONObject();
        // Both tags go out in one sendTags call; for user id 42 and true the object is
        // {"user_id":"42","master_device":true}. A JSONException from put reaches subscribers as
        // onError when this runs inside a flatMapCompletable lambda.
        info.put("user_id", userId);
        info.put("master_device", masterDeviceFlag);
        OneSignal.sendTags(info);
    }

}
