package com.zaldetec.whitelabelandroid.data.repository;

import com.nimbusds.jose.JOSEException;
import com.onesignal.x1;
import com.zaldetec.whitelabelandroid.api.model.response.Account2FAInfo;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.pojo.Profile;
import com.zaldetec.whitelabelandroid.data.pojo.User;
import com.zaldetec.whitelabelandroid.domain.repository.AccountRepository;
import com.zaldetec.whitelabelandroid.domain.repository.IdentityRepository;
import com.zaldetec.whitelabelandroid.domain.repository.SessionRepository;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.util.CryptoUtils;
import com.zaldetec.whitelabelandroid.util.optional.Optional;
import com.zaldetec.whitelabelandroid.view.ui.profile.twoauth.TwoFactorActivity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.h_2;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two-factor flows: state checks, enrollment and login. Master-device state is published to
 * OneSignal through x1 as user_id and master_device.
 */
public class TwoFactorUseCase {

    private final AccountRepository accountRepository;

    private final SessionRepository authRepository;

    private final IdentityRepository profileRepository;

    private final SecureStorage deviceRepository;

    public TwoFactorUseCase(AccountRepository accountRepository, SessionRepository authRepository, IdentityRepository profileRepository, SecureStorage deviceRepository) {

        this.accountRepository = accountRepository;
        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        this.deviceRepository = deviceRepository;
    }

    /**
     * Runs x1.a for the user_id and master_device keys as soon as it is called, not when the
     * returned Completable is subscribed; the Completable itself completes at once.
     */
    private Completable requireUserFields() {
        ArrayList<String> list = new ArrayList<String>();
        list.add("user_id");
        list.add("master_device");
        x1.a(list);
        return Completable.c();
    }

    // Logs in again with the saved credentials when isSmsEnabled() reports true.
    public Completable reauthenticate() {
        return authRepository.getUser()
                .b(user -> profileRepository.getProfile()
                        .a(profile -> isSmsEnabled())
                        .b(enabled -> {
                            if (enabled) {
                                return authRepository
                                        .login(user.getUsername(), user.getPassword());
                            }
                            return Completable.c();
                        }))
                .b(Schedulers.b());
    }



    public Single<Boolean> isTwoFactorSetUp() {
        return authRepository.isSetUp();
    }

    public Single<Optional<Account2FAInfo>> getAccount2FAInfo() {
        return accountRepository
                .getAccount2FAInfo()
                .b(Schedulers.b());
    }

    public Single<Boolean> isChallengeEnabled() {

        return authRepository.isChallengeEnabled();
    }

    public Single<Boolean> isMasterDeviceEnabled() {
        // True only when the status is present and true and a username is stored on the device.
        return getTwoFactorState().d(status -> status.isPresent() && status.get() && deviceRepository.hasUsername());
    }

    public Single<Boolean> isTwoFactorDisabled() {
        // Empty status counts as not disabled; only an explicit false returns true.
        return getTwoFactorState().d(status -> status.isPresent() && !status.get());
    }

    public Single<Boolean> isSmsEnabled() {
        return authRepository.isSmsEnabled();
    }

    public Observable<String> observeOtp() {
        return authRepository.observeOtp();
    }

    public Completable disableTwoFactor() {
        return authRepository.disableTwoFactor();
    }

    /**
     * Optional.get is applied to the repository result, so an empty response fails here instead of
     * emitting.
     */
    public Single<ChallengeResponse> getChallengeResponse() {
        return authRepository.getChallengeResponse()
                .b(Schedulers.b())
                .f(Optional::get)
                .c();
    }

    public h_2<String> observeToken() {
        return authRepository.observeToken();
    }

    public Single<Optional<Boolean>> getTwoFactorState() {
        return authRepository
                .twoFactorStatus()
                .c()
                .b(Schedulers.b());
    }

    public Completable loginWithStoredCredentials() {
        return authRepository.getUser().b(user -> enableWithCredentials(user.getUsername(), user.getPassword()));
    }

    public Single<Boolean> isMasterDevice() {
        // Any known status, true or false, counts as master device; only an empty status gives
        // false.
        return getTwoFactorState().d(Optional::isPresent);
    }

    public Single<Boolean> isAnyChannelEnabled() {
        // Empty status counts as enabled, which is the opposite of isTwoFactorDisabled.
        return getTwoFactorState().d(status -> status.isEmpty() || status.get());
    }

    /**
     * Order matters: save the username, log in, save the session, then publish the device status.
     * A failing step stops the rest, so the username can stay saved after a failed login.
     */
    private Completable enableWithCredentials(String username, String password) {
        return deviceRepository
                .saveUsername(username)
                .a(authRepository.login(username, password))
                .b(Schedulers.b())
                .a(authRepository.saveSession(new User(username, password)))
                .a(profileRepository.getProfile().b(profile -> updateDeviceStatus(profile)));
    }


    /**
     * The password is encrypted before it goes to login and the session, and the stored user
     * password is compared in this encrypted form.
     */
    public Completable enableTwoFactor(String username, String password) {
        String encrypted = CryptoUtils.encrypt(password);
        return enableWithCredentials(username, encrypted);
    }

    public Completable sendOtp(String channel) {
        return authRepository
                .postChannelRequest(channel, "plainOtp", "nativeApp")
                .b(Schedulers.b());
    }

    private Completable updateDeviceStatus(Profile profile) {
        return authRepository
                .twoFactorStatus()
                .d(status -> {
                    // Same rule as isMasterDeviceEnabled, but read directly from the repository
                    // status.
                    boolean masterDeviceEnabled = status.isPresent() && status.get() && deviceRepository.hasUsername();
                    storeMasterDevice(profile.getUserId().toString(), masterDeviceEnabled);
                    return Completable.c();
                });
    }

    /**
     * Encryption and comparison are deferred until subscription. A mismatch fails the Completable
     * with IllegalArgumentException.
     */
    private Completable verifyPassword(String password, User user) {
        return Completable.d(() -> {
            String encrypted = CryptoUtils.encrypt(password);
            if (!encrypted.equals(user.getPassword())) {
                throw new IllegalArgumentException("Login or password entered incorrectly");
            }
        });
    }

    public Completable resumeEnrollment() {
        return authRepository
                .startEnrollment()
                .b(this::requireUserFields);
    }

    /**
     * After enable succeeds the stored user secret is set to the empty string, and then the
     * user_id and master_device keys are passed to x1.a.
     */
    public Completable enableWithToken(String token) {
        return authRepository.enable(token)
                .b(Schedulers.b())
                .b(() -> deviceRepository.storeUserSecret(""))
                .a(requireUserFields());
    }

    public Single<String> requestOtp(String username, String password) {
        return authRepository.requestOtp(username, password)
                .b(Schedulers.b())
                .f(Optional::get)
                .c();
    }

    public Completable disableChannel(String channel) {
        return authRepository.disableChannel(channel);
    }

    // Signs the enable request with a newly generated key; the stored secret is cleared again if the request fails.
    public Completable startAppEnrollment() {
        com.nimbusds.jose.o.g_2 rsaKey;
        String signedData;
        try {
            rsaKey = CryptoUtils.generateKey();
            String channel = "https://portal.example/api/client/2fa/channel/app/enable";
            signedData = CryptoUtils.sign(rsaKey, "payload", channel);

            k.a.a.a(signedData);
        } catch (JOSEException e) {
            e.printStackTrace();
            return Completable.a(e);
        }

        // The secret is stored before the request is sent. The error handler sets it back to the
        // empty string, so a failed request leaves no key behind.
        String userSecret = rsaKey.a();
        deviceRepository.storeUserSecret(userSecret);
        return authRepository.postChannelRequest(TwoFactorActivity.DEVICE_NAME, rsaKey.p().k(), signedData)
                .b(Schedulers.b())
                .a((Consumer<Throwable>) throwable -> deviceRepository.storeUserSecret(""))
                .a(updateMasterDeviceFlag(true));
    }

    private Completable updateMasterDeviceFlag(boolean isMasterDevice) {
        return profileRepository
                .getProfile()
                .b(profile -> {
                    storeMasterDevice(profile.getUserId().toString(), isMasterDevice);
                    return Completable.c();
                });
    }

    public Completable confirmPassword(String password) {
        // The user is fetched on Schedulers.b(), then the password check runs against it.
        return authRepository.getUser()
                .a(Schedulers.b())
                .b(user -> verifyPassword(password, user));
    }

    public Completable setTwoFactorEnabled(boolean enabled) {
        return authRepository.setChannelEnabled(enabled);
    }

    /**
     * Throws JSONException only if JSONObject.put rejects a value, and that error surfaces through
     * the calling Completable's lambda.
     */
    private void storeMasterDevice(String userId, boolean masterDeviceFlag) throws JSONException {
        JSONObject info = new JSONObject();
        info.put("user_id", userId);
        info.put("master_device", masterDeviceFlag);
        x1.b(info);
    }

}
