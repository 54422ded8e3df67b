/*
 * Runs the PIN sign-in screen, where a correct PIN or a recognized fingerprint unlocks the stored
 * login and then opens the next screen. onCreate sets the request options and, on API 23+ outside
 * Robolectric, builds the fingerprint helper and its dialog, then asks the presenter to
 * reauthenticate. Presenter callbacks drive the UI: showPinPad, enableFingerprint,
 * navigateAfterPin, and handleError. A correct PIN or fingerprint success loads the verification
 * status, which picks the next screen. Failed stored-credential logins can open OTP entry, and
 * confirming it retries the login. The lifecycle methods pause and restart fingerprint listening.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.pin;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.util.ActivityHelper;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.FingerprintHelper;
import com.zaldetec.whitelabelandroid.util.TestEnvironment;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.network.errors.ApiErrorMapper;
import com.zaldetec.whitelabelandroid.network.errors.ErrorHandler;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.view.base.OtpActivity;
import com.zaldetec.whitelabelandroid.view.widget.pincode.PinCodeListener;
import com.zaldetec.whitelabelandroid.view.widget.pincode.PinCodeView;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;

import retrofit2.HttpException;

/**
 * Acts as both the presenter's view and the fingerprint helper's listener, so presenter results
 * and sensor events change the same screen state.
 */
@ScopeVersion(R.layout.activity_pin)
@PresenterBinding(PinPresenter.class)
public class PinActivity extends OtpActivity<PinPresenter>
        implements PinPresenter.PinView, FingerprintHelper.AuthListener {

    /**
     * Set from outside by PinActivityInjector, not by the activity; onCreate and navigateAfterPin
     * toggle its enabled and secure flags.
     */
    public RequestOptions requestOptions;

    @BindView(R.id.flBackground)
    FrameLayout flBackground;

    @BindView(R.id.pcvPinPad)
    PinCodeView mPcvPinPad;

    /**
     * Stays null below API 23, under Robolectric, or when keystore setup throws; every use checks
     * for null first.
     */
    private FingerprintHelper fingerprintHelper;
    private TextView fingerprintMessage;
    private ImageView fingerprintStatus;
    /**
     * Built once in onCreate and reused: onReady shows it, onStop hides it, onReset dismisses it.
     */
    private AlertDialog fingerprintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Request options start disabled and secure (pushes shown normally) and are set back only
        // in navigateAfterPin, so they hold for the whole PIN and OTP exchange.
        requestOptions.setEnabled(false);
        requestOptions.setSecure(true);

        // Fingerprint support needs API 23; the whole block is skipped under Robolectric, which
        // leaves both the helper and the dialog null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !TestEnvironment.isRobolectric()) {
            try {
                FingerprintHelper.Builder builder = new FingerprintHelper.Builder(this);
                builder.setCallback(this);
                fingerprintHelper = builder.build();
            } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException
                    | InvalidAlgorithmParameterException | ProviderException e) {
                // Keystore failures are only logged and leave the helper null, so a later tap on
                // the pad's fingerprint key takes the not-available path.
                e.printStackTrace();

            }

            View content = LayoutInflater.from(this).inflate(R.layout.dialog_fignerprint, null);

            // Cancel dismisses the dialog and runs onReset, which also stops the helper;
            // setCancelable(false) keeps back presses and outside taps from closing it.
            fingerprintDialog = ViewUtils.createAlertDialogBuilder(this)
                    .setTitle(R.string.fingerprint_title)
                    .setView(content)
                    .setPositiveButton(R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                        onReset();
                    })
                    .setCancelable(false)
                    .create();

            fingerprintMessage = content.findViewById(R.id.tvFingerprintMessage);
            fingerprintStatus = content.findViewById(R.id.ivFingerprintStatus);
        }
        // Starts the session check: success needs nothing further here, failures go to
        // handleError, and either way the presenter hides the background.
        getPresenter().reauthenticate();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Listening stops while the screen is paused; onResume starts it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fingerprintHelper != null) {
                fingerprintHelper.cancelAuthentication();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fingerprintHelper != null) {
                // Authentication is restarted with a flag saying whether the dialog was already on
                // screen, so the flag is false on first resume before onReady runs.
                boolean canUseFingerprint = fingerprintDialog != null && fingerprintDialog.isShowing();
                fingerprintHelper.startAuthentication(canUseFingerprint);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The dialog is hidden, not dismissed, so the same dialog can be shown again later; after
        // hide, isShowing reports false on the next onResume.
        if (fingerprintDialog != null) {
            fingerprintDialog.hide();
        }
    }

    @Override
    public void onReset() {
        if (fingerprintDialog != null) {
            fingerprintDialog.dismiss();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fingerprintHelper != null) {
            // The helper stays null when keystore setup failed, so it is stopped only when it was
            // built.
            fingerprintHelper.stop();
        }
    }

    @OnClick(R.id.tvForgot)
    public void onForgotClick() {
        // Clearing the task makes the login screen replace this one, so back cannot return to the
        // PIN pad.
        ActivityNavigator.startLogin(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void onStartListening() {
        // Puts the dialog back into its hint state each time the sensor starts listening.
        updateFingerprintStateFromResource(R.drawable.ic_fingerprint_black_bg_accent_32dp, R.string.fingerprint_hint, R.color.black_66);
    }

    @Override
    public void onSuccess() {
        // A recognized fingerprint skips PIN entry and runs the stored-credential login directly.
        getPresenter().loginWithStoredCredentials();
    }

    @Override
    public void showError(CharSequence error) {
        updateFingerprintState(R.drawable.ic_close_circle_red_32dp, error, R.color.red);
    }

    @Override
    public void showSuccess(CharSequence message) {
        // Besides showing the message, this runs the same verification status check that a correct
        // PIN triggers.
        updateFingerprintState(R.drawable.ic_check_circle_accent_32dp, message, R.color.colorAccent);
        getPresenter().loadVerificationStatus();
    }

    private void updateFingerprintStateFromResource(int icon, int text, int color) {
        CharSequence content = getString(text);
        updateFingerprintState(icon, content, color);
    }

    /**
     * The views come from the dialog inflated in onCreate, so they are set only on API 23+ outside
     * Robolectric.
     */
    private void updateFingerprintState(int icon, CharSequence text, int color) {
        fingerprintStatus.setImageDrawable(ContextCompat.getDrawable(this, icon));
        fingerprintMessage.setText(text);
        fingerprintMessage.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void showPinNotFound() {
        // Shown when the presenter cannot get the stored PIN; the user can only leave the screen
        // or switch to password login.
        ViewUtils.createAlertDialogBuilder(this)
                .setTitle(R.string.error_occurred)
                .setMessage(ViewUtils.createColoredText(this, R.string.pin_code_not_found, R.color.black_54))
                .setPositiveButton(R.string.cancel, (d, i) -> finish())
                .setNegativeButton(R.string.use_password, (d, i) -> usePassword())
                .setCancelable(false)
                .show();
    }

    @Override
    public void navigateAfterPin(boolean reportsReady, boolean ixsafenEnabled, boolean ondatoEnabled) {
        // Undoes the onCreate settings before leaving, whichever screen comes next.
        requestOptions.setEnabled(true).setSecure(false);
        // The flags are checked in order and the first true one wins: for (false, true, true) the
        // ixsafen validation opens, and all false falls through to AriadNext.
        if (reportsReady) {
            ActivityNavigator.startReportsOrMain(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (ixsafenEnabled) {
            ActivityNavigator.startIxsafenValidation(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (ondatoEnabled) {
            ActivityNavigator.startOndatoVerification(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            ActivityNavigator.startAriadNext(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }

    @Override
    public void hideBackground() {
        // Removes the background 500 ms later; GONE also frees its layout space.
        new Handler().postDelayed(() -> {
            flBackground.setVisibility(View.GONE);
        }, 500);
    }

    @Override
    public void onReady() {
        // Shows the fingerprint dialog 200 ms after readiness is reported.
        postDelayed(() -> fingerprintDialog.show(), 200);
    }

    @Override
    public void showPinPad(String pinFromBankUrl) {
        // The pad checks entries against the given PIN; its fingerprint key stays hidden until
        // enableFingerprint shows it.
        mPcvPinPad.setMode(0);
        mPcvPinPad.setExpectedPin(pinFromBankUrl);
        mPcvPinPad.setFingerprintVisible(false);
        mPcvPinPad.setListener(new PinCodeListener() {
            @Override
            public void onWrongPin(int keyCode) {
                // Every wrong entry is forwarded, but handleKeyCode acts only on code 10.
                super.onWrongPin(keyCode);
                PinActivity.this.handleKeyCode(keyCode);
            }

            @Override
            public void onPinCorrect() {
                super.onPinCorrect();
                // A matching PIN goes straight to the verification status check that chooses the
                // next screen.
                PinActivity.this.getPresenter().loadVerificationStatus();
            }

            @Override
            public void onFingerprintRequested() {
                // Reached when the pad's fingerprint key is used.
                super.onFingerprintRequested();
                // Without an available sensor the fingerprint key is hidden again and an error is
                // shown instead of prompting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fingerprintHelper != null && fingerprintHelper.isFingerprintAvailable()) {
                    fingerprintHelper.authenticate();
                } else {
                    mPcvPinPad.setFingerprintVisible(false);
                    showError(getString(R.string.fingerprint_not_available_error));
                }
            }
        });
    }

    @Override
    public void handleError(Throwable error) {
        // The pad is cleared first, so a failed attempt leaves no digits entered.
        mPcvPinPad.clearPin();
        String body = "";
        try {
            // Only an HttpException carries a body; any other Throwable leaves the body empty.
            if (error instanceof HttpException) {
                body = ((HttpException) error).response().errorBody().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A non-HTTP error or an empty body always takes this branch, as does a body that
        // isEmptyErrorBody accepts while OTP entry is not showing; every other body goes to the
        // message handling below.
        if ((ErrorHandler.isEmptyErrorBody(body) && !isOtpShowing()) || body.equals("")) {
            // If OTP entry is already waiting on a request, the error is reported there instead of
            // rebuilding it; a 401 message shows the attempts limit.
            if (getOtpView() != null && getOtpView().isOtpLoading()) {
                final String defaultMessage = ErrorHandler.getErrorMessageFromBody(body, getApplicationContext(), false, error);
                if (error.getMessage().contains("HTTP 401 Unauthorized")) {
                    getOtpView().showAttemptsLimit(defaultMessage);
                } else {
                    showMessageWithAction(defaultMessage, () -> setOtpShowing(false));
                }
                return;
            }

            // Otherwise OTP entry is prepared, and its resend target is parsed from the same body.
            ActivityHelper.prepareOtp(this);
            this.setupKeyboardListener();

            String otpData = ErrorHandler.parseErrorMessage(body);
            getOtpView().setResendTarget(otpData);
            // Confirm sets the showing flag from the loading state and retries the stored login,
            // whose errors come back into this method.
            getOtpView().setConfirmListener(v -> {
                if (getOtpView().isOtpLoading()) {
                    setOtpShowing(false);
                } else {
                    setOtpShowing(true);
                }
                getPresenter().loginWithStoredCredentials();
            });
        } else {
            final String defaultMessage = ErrorHandler.getErrorMessageFromBody(body, getApplicationContext(), false, error);
            // ERR322 in the body disables two-factor, after which the presenter retries the stored
            // login.
            if (ApiErrorMapper.hasCode(body, "ERR322")) {
                getPresenter().disableTwoFactor();
                return;
            }
            // A session-timeout message retries the stored login without telling the user.
            if (defaultMessage.equals(getString(R.string.session_timeout))) {
                getPresenter().loginWithStoredCredentials();
                return;
            }
            // While OTP entry is open, the message text picks the display: "attempts" shows the
            // limit, "soon" shows a titled dialog, and anything else shows a plain message that
            // closes OTP.
            if (this.isOtpShowing()) {
                if (defaultMessage.contains("attempts")) {
                    getOtpView().showAttemptsLimit(defaultMessage);
                } else if (defaultMessage.contains("soon")) {
                    showTitledMessageWithAction(R.string.text_title_api_error, defaultMessage, () -> this.setOtpShowing(false));
                } else {
                    showMessageWithAction(defaultMessage, () -> this.setOtpShowing(false));
                }
            } else {
                // Without OTP entry, acknowledging the message opens the password login.
                showMessageWithAction(defaultMessage, this::usePassword);
            }
        }
    }

    /**
     * Called by the OTP screen when the sign-in code is cancelled, before it opens the password
     * login.
     */
    public void onOtpCancelled() {
        setOtpShowing(false);
    }

    public void usePassword() {
        // Used by the not-found and PIN error dialogs and by handleError as the way out to
        // password login.
        ActivityNavigator.startLogin(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void showPinErrorDialog() {
        // Offers only password login, and because it cannot be cancelled it stays until that
        // choice is made.
        ViewUtils.createAlertDialogBuilder(this)
                .setTitle(R.string.pin_code_error_title)
                .setMessage(ViewUtils.createColoredText(PinActivity.this, R.string.pin_code_error_message, R.color.black_54))
                .setNegativeButton(R.string.use_password, (d, i) -> usePassword())
                .setCancelable(false)
                .show();
    }

    @Override
    public void popFragment() {
        // Pops the back stack only when an OTP view exists, so a stored login without OTP leaves
        // the stack unchanged.
        if (getOtpView() != null) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void enableFingerprint() {
        // The presenter calls this only when two-factor is set up; it reverses the hidden state
        // that showPinPad sets.
        mPcvPinPad.setFingerprintVisible(true);
        mPcvPinPad.onFingerprintClicked();
    }

    private void handleKeyCode(int keyCode) {
        // The tenth wrong PIN on the pad resumes enrollment; on success the PIN error dialog is
        // shown.
        if (keyCode == 10) {
            getPresenter().resumeEnrollment();
        }
    }
}
