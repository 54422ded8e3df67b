/*
 * Profile screen: it shows the user's name and email and has rows for sign-out, the fingerprint
 * switch, support FAQs, reports, passcode reset, two-factor and ixsafen validation.
 * ProfilePresenter fills it through ProfileView callbacks, and showFreshchatUser copies the cached
 * profile into Freshchat. Sign-out asks for confirmation in a dialog, resets the Freshchat user
 * and calls logOut. onSignedOut then disables sessionStore and opens login with the task cleared.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.VerificationResult;
import com.zaldetec.whitelabelandroid.data.pojo.ui.UserProfile;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.FingerprintHelper;
import com.zaldetec.whitelabelandroid.util.TestEnvironment;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.scope.ActivityScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.widget.IconTextChevronView;
import com.zaldetec.whitelabelandroid.view.widget.IconTextSwitchView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.util.HashMap;
import java.util.Map;

@ActivityScope
@ScopeVersion(R.layout.activity_profile)
@PresenterBinding(ProfilePresenter.class)
public class ProfileActivity extends AbsToolbarActivity<ProfilePresenter> implements ProfilePresenter.ProfileView {

    /**
     * Set from outside through ProfileActivityInjector.injectSessionStore. onSignedOut
     * dereferences it, so it has to be assigned before a sign-out completes.
     */
    public RequestOptions sessionStore;

    @BindView(R.id.ivAvatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.tvUserEmail)
    TextView mTvUserEmail;
    @BindView(R.id.vChangePasscode)
    IconTextChevronView mVChangePasscode;
    @BindView(R.id.vContactSupport)
    IconTextChevronView mVContactSupport;
    @BindView(R.id.vGenerateReport)
    IconTextChevronView mVGenerateReport;
    @BindView(R.id.vTwoFactorAuth)
    IconTextChevronView mVTwoFactorAuth;
    @BindView(R.id.sUseFingerprint)
    IconTextSwitchView mSUseFingerprint;
    @BindView(R.id.vLogOut)
    IconTextChevronView mVLogOut;
    @BindView(R.id.ixsafenStart)
    TextView mIxsafenStart;
    @BindView(R.id.ixsafenLayout)
    View mIxsafenLayout;

    /**
     * Stays null below API 23, under Robolectric, or when building the helper threw.
     */
    private FingerprintHelper fingerprintHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.my_profile);

        // Under Robolectric fingerprint setup is skipped, so fingerprintHelper stays null and the
        // switch stays visible.
        if (!TestEnvironment.isRobolectric()) {
            setupFingerprint();
        }

        initViews();

        ViewUtils.setDebouncedClickListener(mVLogOut, this::showSignOutDialog);

        // Each change is written through the presenter; the activity keeps no copy of the value.
        mSUseFingerprint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getPresenter().setFingerprintEnabled(isChecked);
        });

        ViewUtils.setDebouncedClickListener(mVContactSupport, () -> {
            Freshchat.showFAQs(ProfileActivity.this);
        });

        ViewUtils.setDebouncedClickListener(mVGenerateReport, () -> {
            ActivityNavigator.startReports(ProfileActivity.this);
        });


        ViewUtils.setDebouncedClickListener(mVChangePasscode, () -> {
            ActivityNavigator.startResetPin(ProfileActivity.this);
        });


        ViewUtils.setDebouncedClickListener(mVTwoFactorAuth, () -> {
            // The tap only asks the presenter whether this is the master device; the answer
            // arrives in onTwoFactorStatus.
            getPresenter().runPendingActions();
        });


        ViewUtils.setDebouncedClickListener(mIxsafenStart, () -> {
            // NEW_TASK with CLEAR_TASK drops this screen and its back stack when ixsafen
            // validation starts.
            ActivityNavigator.startIxsafenValidation(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        });
    }

    private void initViews() {
    }

    @Override
    public void showProfile(UserProfile user) {
        mTvUserName.setText(user.getName());
        mTvUserEmail.setText(user.getEmail());

        // Only a VERIFIED status adds the green check after the name. No branch removes it, so a
        // later call with another status keeps a check that was already shown.
        if (user.getIxsafenStatus() == VerificationResult.LastVerificationResult.VERIFIED) {
            mTvUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle_green_18dp, 0);
        }
    }


    @Override
    public void showFreshchatUser(UserProfile localUserProfile) {

        // isSupportEnabled returns true, so every call shows the support row and updates the
        // Freshchat user.
        if (isSupportEnabled()) {
            mVContactSupport.setVisibility(View.VISIBLE);
            updateFreshchatUser(getApplicationContext(), localUserProfile);
        }

    }

    @Override
    public void onTwoFactorStatus(boolean isMasterDevice) {
        // Row visibility follows the answer first. A master device then opens the default
        // two-factor screen; any other device gets the API error title and message.
        mVTwoFactorAuth.setVisibility(isMasterDevice ? View.VISIBLE : View.GONE);

        if (isMasterDevice) {
            ActivityNavigator.startTwoFactorDefault(this);
        } else {
            showTitleAndMessage(R.string.text_title_api_error, R.string.text_api_error);
        }
    }

    @Override
    public void setFingerprintEnabled(boolean fingerprintEnabled) {
        mSUseFingerprint.setChecked(fingerprintEnabled);
    }

    @Override
    public void onSignedOut() {
        // The session store is disabled before login starts, so the next screen does not see it
        // enabled.
        sessionStore.setEnabled(false);
        // Clearing the task means Back from login cannot return to the profile.
        ActivityNavigator.startLogin(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }



    @Override
    public void setTwoFactorVisible(boolean isVisible) {
        mVTwoFactorAuth.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setupFingerprint() {
        // The helper is built only on API 23 and above; below that the switch stays visible and
        // fingerprintHelper stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                fingerprintHelper = new FingerprintHelper.Builder(this).build();
            } catch (InvalidAlgorithmParameterException | KeyStoreException | NoSuchAlgorithmException |
                    NoSuchProviderException | ProviderException e) {
                // Key store failures are only logged; fingerprintHelper stays null and the check
                // below hides the switch.
                e.printStackTrace();
            }

            // The switch is hidden when the helper could not be built or reports that no
            // fingerprint is available.
            if (fingerprintHelper == null || !fingerprintHelper.isFingerprintAvailable()) {
                mSUseFingerprint.setVisibility(View.GONE);
            }
        }
    }

    private void showSignOutDialog() {
        ViewUtils.createAlertDialogBuilder(this).setTitle(R.string.sign_out)
                .setMessage(ViewUtils.createColoredText(this, R.string.sign_out_message, R.color.black_54))
                .setPositiveButton(R.string.sign_out, (dialog, which) -> {
                    // The Freshchat user is reset before logOut runs, so the support identity is
                    // dropped even if the sign-out request then fails.
                    Freshchat.resetUser((getApplicationContext()));
                    dialog.dismiss();

                    // The rest of sign-out runs in the presenter, which calls onSignedOut when
                    // resumeEnrollment completes.
                    getPresenter().logOut();
                }).setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    private boolean isSupportEnabled() {
        // Constant, so the support row is never hidden by this check.
        return true;
    }




    /**
     * Copies the cached profile into the Freshchat user in this order: the user record, then the
     * company name as a property when one exists, then identifyUser with the profile id and
     * restore id. Each Freshchat call catches MethodNotAllowedException on its own, so one refusal
     * does not skip the later steps. A NullPointerException anywhere stops the remaining steps and
     * is only logged.
     */
    private void updateFreshchatUser(Context context, UserProfile localUserProfile) {

        try {
            FreshchatUser freshchatUser = Freshchat.getInstance(context).getUser();
            freshchatUser.setFirstName(localUserProfile.getFirstName());
            freshchatUser.setLastName(localUserProfile.getLastName());
            freshchatUser.setEmail(localUserProfile.getEmail());
            // The first argument to setPhone is an empty string; only the number comes from the
            // profile.
            freshchatUser.setPhone("", localUserProfile.getPhone());
            String companyName = localUserProfile.getCompanyName();
            Map<String, String> userPropertiesMap = new HashMap<>();
            try {
                Freshchat.getInstance(context).setUser(freshchatUser);
            } catch (MethodNotAllowedException e) {
                e.printStackTrace();
            }
            // The property map is filled and sent only when the company name is non-null;
            // otherwise no properties call is made.
            if (companyName != null) {
                userPropertiesMap.put("companyName", companyName);
                try {
                    Freshchat.getInstance(context).setUserProperties(userPropertiesMap);
                } catch (MethodNotAllowedException e) {
                    e.printStackTrace();
                }
            }

            try {
                // Identification uses the application context, while the calls above use the
                // context passed in.
                Freshchat.getInstance(getApplicationContext()).identifyUser(localUserProfile.getProfileId(), localUserProfile.getRestoreId());
            } catch (MethodNotAllowedException e) {
                e.printStackTrace();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
