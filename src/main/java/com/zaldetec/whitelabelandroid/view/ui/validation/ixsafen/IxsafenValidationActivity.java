/*
 * Runs identity verification through the Ixsafen SDK. showProfile either starts the presenter's
 * token-and-nationality load or renders a status at once, and showIxsafenData stores the token and
 * a region type that decides how the capture config is built. NON_EU builds a passport config
 * right away, EU asks for a document type in a dialog, and both mixed types open a country-choice
 * screen whose result (request 1011) builds the config through startWithDocument. launchSdk starts
 * capture only when both a client and a config exist, and otherwise falls back to
 * handleRegionType. The capture result (request 1010) refreshes the verification on completion, or
 * rebuilds or clears the config when the user exits.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.ExitCode;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.android.sdk.capture.IxsafenFactory;
import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.ui.camera.face.FaceCaptureStep;
import com.ixsafen.android.sdk.capture.ui.camera.face.FaceCaptureVariant;
import com.ixsafen.android.sdk.capture.ui.options.CaptureScreenStep;
import com.ixsafen.android.sdk.capture.ui.options.FlowStep;
import com.ixsafen.android.sdk.capture.upload.Captures;
import com.ixsafen.android.sdk.capture.utils.CountryCode;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.api.model.response.ZipIxsafen;
import com.zaldetec.whitelabelandroid.data.pojo.Nationality;
import com.zaldetec.whitelabelandroid.data.pojo.TypeDocument;
import com.zaldetec.whitelabelandroid.data.pojo.VerificationResult;
import com.zaldetec.whitelabelandroid.data.pojo.ui.UserProfile;
import com.zaldetec.whitelabelandroid.verification.presenter.VerificationBaseActivity;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.LottieLoader;
import com.zaldetec.whitelabelandroid.util.RegionType;
import com.zaldetec.whitelabelandroid.util.SupportMessageBuilder;
import com.zaldetec.whitelabelandroid.util.TextFormatter;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.network.errors.ErrorHandler;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;

/**
 * Screen that collects an identity document and a video selfie through the Ixsafen SDK, then shows
 * the verification status or moves on once the profile is active.
 */
@ScopeVersion(R.layout.activity_validation)
@PresenterBinding(IxsafenValidationPresenter.class)
public class IxsafenValidationActivity
        extends VerificationBaseActivity<IxsafenValidationPresenter.IxsafenValidationView, IxsafenValidationPresenter>
        implements IxsafenValidationPresenter.IxsafenValidationView {

    /**
     * These fields are filled by IxsafenValidationActivity_ViewBinding. flEmptyScreen is the
     * loading overlay: it is shown by onLoadStart and hidden once buttons or a status appear.
     */
    @BindView(R.id.flEmptyScreen)
    FrameLayout flEmptyScreen;
    @BindView(R.id.btnLogout)
    Button mBtnLogout;
    @BindView(R.id.btnStart)
    Button mBtnStart;
    @BindView(R.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R.id.lavStatus)
    LottieAnimationView mLavStatus;
    @BindView(R.id.tvSubTitle)
    TextView mTvSubTitle;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.srlAccountLayout)
    SwipeRefreshLayout srlAccountLayout;

    /**
     * Empty until showIxsafenData runs; any config built earlier carries this empty token.
     */
    private String sdkToken = "";
    /**
     * Created in onCreate. launchSdk does nothing while this is null.
     */
    private Ixsafen ixsafenClient;
    /**
     * Current capture config. Null means no document choice has been made yet, so launchSdk
     * prompts again through handleRegionType instead of starting the SDK.
     */
    private IxsafenConfig ixsafenConfig;
    /**
     * Null until showIxsafenData; handleRegionType then does nothing and the start button has no
     * effect.
     */
    private RegionType regionType;

    // Back navigation; replaced by finish() once a final status is shown
    private Runnable onBackAction =
            () -> ActivityNavigator.startLogin(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    /**
     * Both mixed region types open the country-choice screen and EU shows the document dialog.
     * NON_EU gets no prompt here, so if its default config came back null, tapping start does
     * nothing.
     */
    private void handleRegionType() {
        if (regionType == RegionType.BOTH_WITH_EU || regionType == RegionType.BOTH_NON_EU) {
            openCountryChoice();
        }
        if (regionType == RegionType.EU) {
            showNationalityDialog();
        }
    }

    /**
     * Always uses a passport for the first nationality. Returns null, and leaves ixsafenConfig
     * untouched, when there is no alpha-2 code; a code that is not a CountryCode constant makes
     * valueOf throw.
     */
    private IxsafenConfig buildDefaultConfig() {
        Nationality nationality = getNationality();
        if (nationality == null || nationality.getCodeAlpha2() == null) {
            return null;
        }
        CountryCode countryCode = CountryCode.valueOf(nationality.getCodeAlpha2());
        // The flow is document capture, then a video selfie, then the final screen. Every config
        // built in this class has this same shape and differs only in document type and country.
        ixsafenConfig =
                IxsafenConfig.builder(this)
                        .withSDKToken(sdkToken)
                        .withCustomFlow(
                                new FlowStep[] {
                                    new CaptureScreenStep(DocumentType.PASSPORT, countryCode),
                                    new FaceCaptureStep(FaceCaptureVariant.VIDEO),
                                    FlowStep.FINAL
                                })
                        .build();
        return ixsafenConfig;
    }

    /**
     * Builds the subtitle from the confirmation message plus the support contact text. When a
     * support phone string is configured, that number inside the message is tinted with the accent
     * color and wrapped in a link span. LinkMovementMethod is set so the span actually receives
     * taps.
     */
    private void showIdentityConfirmationText() {
        String supportPhone = getString(R.string.support_phone_number);
        String message =
                getString(R.string.confirm_identity_content_message)
                        + "\n\n"
                        + SupportMessageBuilder.buildContactMessage(this);
        if (!supportPhone.isEmpty()) {
            CharSequence spannable =
                    TextFormatter.highlightWithLink(
                            message,
                            supportPhone,
                            getResources().getColor(R.color.colorAccent),
                            TextFormatter.createLinkSpan(this, supportPhone));
            mTvSubTitle.setText(spannable, TextView.BufferType.SPANNABLE);
            mTvSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            mTvSubTitle.setText(message);
        }
    }

    private void openCountryChoice() {
        // Request code 1011 is matched in onActivityResult, which reads the chosen nationality and
        // document type from the returned intent.
        ActivityNavigator.startIxsafenCountryChoice(this, 1011);
    }

    private Nationality getNationality() {
        // The presenter list is filled only after loadIxsafenData succeeds; calling this earlier
        // fails.
        return getPresenter().getFirstNationality();
    }

    /**
     * Hides the overlay and shows the start and logout buttons. The debounced start listener
     * routes every tap through launchSdk until showStatus replaces it with sign-out.
     */
    private void showActionButtons() {
        flEmptyScreen.setVisibility(View.GONE);
        mBtnLogout.setVisibility(View.VISIBLE);
        mBtnStart.setEnabled(true);
        mBtnStart.setVisibility(View.VISIBLE);
        ViewUtils.setDebouncedClickListener(mBtnStart, () -> launchSdk());
    }

    /**
     * Starts capture under request code 1010 when a config exists. Without one it re-runs the
     * region prompt, and both the dialog's Next button and the country-choice result call back
     * into this method once a config is set.
     */
    private void launchSdk() {
        if (ixsafenClient != null) {
            if (ixsafenConfig != null) {
                ixsafenClient.startActivityForResult(this, 1010, ixsafenConfig);
            } else {
                handleRegionType();
            }
        }
    }

    @Override
    public void showProfile(UserProfile profile) {
        // When Ixsafen is available, starts the token and nationality load and passes the
        // profile's stored status and state to the base handler. Otherwise the base handler gets a
        // null status.
        if (profile.isIxsafenAvailable()) {
            getPresenter().startVerification(getPackageName());
            handleVerificationResult(profile.getIxsafenStatus(), profile.getProfileState());
        } else {
            handleVerificationResult(null);
        }
    }

    /**
     * Called from refreshVerification's doFinally, so it runs after both success and failure.
     */
    @Override
    public void onLoadEnd() {
        flEmptyScreen.setVisibility(View.GONE);
        LottieLoader.loadAnimation(this, mLavStatus, "sp_payment_loading.json", 0);
    }

    @Override
    public void onLoadStart() {
        flEmptyScreen.setVisibility(View.VISIBLE);
        LottieLoader.loadAnimation(this, mLavStatus, "sp_payment_loading.json", -1);
    }

    @Override
    public void showVerificationInProgress() {

        LottieLoader.loadAnimation(this, mLavStatus, "sp_payment_loading.json", 0);
        // Reports IN_PROGRESS with no profile state to the base handler. It is reached from the
        // presenter once identity details are submitted.
        handleVerificationResult(VerificationResult.LastVerificationResult.IN_PROGRESS, null, true);
    }

    /**
     * Shows the in-progress title with the support contact text. doFinishOnBack is forwarded to
     * showStatus, which decides whether back closes the screen.
     */
    @Override
    protected void showVerificationProgress(boolean doFinishOnBack) {
        showStatus(
                R.string.identity_confirmation_in_progress,
                SupportMessageBuilder.buildContactMessage(this),
                doFinishOnBack);
    }

    /**
     * No layout work happens here; the class's ScopeVersion annotation names the layout resource.
     */
    @Override
    protected void inflateLayout() {}

    // Do nothing
    @Override
    public void showError(String message) {}

    /**
     * This hook is where the start and logout buttons become visible.
     */
    @Override
    protected void setupKeyboardListener() {
        showActionButtons();
    }

    /**
     * Lists the entries of the document_type array. Row 0 builds a passport config and row 1 a
     * national ID card config, both for the first nationality; any later row leaves the config as
     * it was. Next dismisses the dialog and calls launchSdk. If nothing was picked the config
     * stays null, so launchSdk shows this dialog again.
     */
    void showNationalityDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.ixsafen_dialog_choose_nationality);
        final String[] listItems = getResources().getStringArray(R.array.document_type);
        // Read once, when the dialog is built, so the presenter's list must already be loaded. EU
        // only reaches this point after showIxsafenData has run.
        Nationality nationality = getNationality();
        dialogBuilder.setSingleChoiceItems(
                listItems,
                -1,
                ((dialog, which) -> {
                    CountryCode countryCode;
                    switch (which) {
                        case 0:
                            countryCode = CountryCode.valueOf(nationality.getCodeAlpha2());
                            ixsafenConfig =
                                    IxsafenConfig.builder(this)
                                            .withSDKToken(sdkToken)
                                            .withCustomFlow(
                                                    new FlowStep[] {
                                                        new CaptureScreenStep(
                                                                DocumentType.PASSPORT, countryCode),
                                                        new FaceCaptureStep(FaceCaptureVariant.VIDEO),
                                                        FlowStep.FINAL
                                                    })
                                            .build();
                            break;
                        case 1:
                            countryCode = CountryCode.valueOf(nationality.getCodeAlpha2());
                            ixsafenConfig =
                                    IxsafenConfig.builder(this)
                                            .withSDKToken(sdkToken)
                                            .withCustomFlow(
                                                    new FlowStep[] {
                                                        new CaptureScreenStep(
                                                                DocumentType.NATIONAL_IDENTITY_CARD,
                                                                countryCode),
                                                        new FaceCaptureStep(FaceCaptureVariant.VIDEO),
                                                        FlowStep.FINAL
                                                    })
                                            .build();
                            break;
                    }
                }));
        dialogBuilder.setPositiveButton(
                getString(R.string.next),
                ((dialog, which) -> {
                    dialog.dismiss();
                    launchSdk();
                }));
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ixsafen capture result. SDK errors go to the shared ErrorHandler with this activity as
        // context.
        if (requestCode == 1010) {
            // ixsafenClient is set in onCreate, before any result can come back.
            ixsafenClient.handleActivityResult(
                    resultCode,
                    data,
                    new Ixsafen.IxsafenResultListener() {
                        @Override
                        public void onError(IxsafenException exception) {
                            ErrorHandler.handleError(exception, IxsafenValidationActivity.this);
                        }

                        @Override
                        public void userCompleted(Captures captures) {
                            // Capture finished: submit the identity details. The in-progress
                            // status follows only if the submission succeeds.
                            getPresenter().refreshVerification();
                        }

                        @Override
                        public void userExited(ExitCode exitCode) {
                            // After the user backs out, NON_EU gets a fresh passport config so the
                            // next tap restarts capture directly. Every other region type clears
                            // the config, so the next tap prompts for a document again.
                            if (regionType == RegionType.NON_EU) ixsafenConfig = buildDefaultConfig();
                            else ixsafenConfig = null;
                        }
                    });
        }
        // Country-choice result; a missing intent or nationality is ignored. EU nationalities use
        // the returned typeDocument name, which must match a TypeDocument constant, and a null
        // extra makes valueOf throw. Non-EU nationalities always use a passport.
        if (requestCode == 1011) {
            if (data == null) return;
            Nationality nationality = data.getParcelableExtra("nationality");
            if (nationality != null) {
                if (nationality.getEuropeanUnion()) {
                    startWithDocument(
                            nationality, TypeDocument.valueOf(data.getStringExtra("typeDocument")));
                } else startWithDocument(nationality, TypeDocument.PASSPORT);
            }
        }
    }

    /**
     * Back never falls through to the default behavior. It always runs whatever onBackAction
     * currently holds.
     */
    @Override
    public void onBackPressed() {
        onBackAction.run();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client must exist before any launch can start. Pull-to-refresh is disabled on the
        // swipe layout, and logout opens the sign-out dialog.
        ixsafenClient = IxsafenFactory.create(this).getClient();
        setTitle(R.string.identity_confirmation);
        srlAccountLayout.setEnabled(false);
        ViewUtils.setDebouncedClickListener(mBtnLogout, () -> showSignOutDialog());
        showIdentityConfirmationText();
    }

    /**
     * Builds a config for the chosen nationality and document and launches at once. When
     * buildConfig fails it has already shown an error message, so this method simply returns.
     */
    private void startWithDocument(Nationality nationality, TypeDocument typeDocument) {
        ixsafenConfig = buildConfig(nationality, typeDocument);
        if (ixsafenConfig == null) {
            return;
        }
        launchSdk();
    }

    @Override
    protected void onVerificationFinished(String ixsafenStatus, boolean lastVerificationResult) {
        // Any status other than exactly "Active", including null, shows the completed title and
        // switches back to finish(). "Active" opens reports or main in a fresh task.
        if (ixsafenStatus == null || !ixsafenStatus.equals("Active")) {
            showStatus(
                    R.string.identity_verification_completed_title,
                    getString(R.string.identity_verification_completed_subtitle),
                    true);
        } else {
            ActivityNavigator.startReportsOrMain(
                    this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }

    /**
     * Switches the screen to a status view. It sets the icon's top margin to the in-progress
     * dimension, turns the start button into a log-out button and hides the separate logout
     * button. The cast requires the icon's parent to be a ConstraintLayout. Back is changed only
     * when doFinishOnBack is true, so an earlier switch to finish() is kept.
     */
    private void showStatus(int titleRes, String subTitle, boolean doFinishOnBack) {
        flEmptyScreen.setVisibility(View.GONE);

        ViewGroup.MarginLayoutParams iconLayoutParams = (ConstraintLayout.LayoutParams) mIvIcon.getLayoutParams();
        iconLayoutParams.topMargin =
                getResources().getDimensionPixelSize(R.dimen.validation_icon_inprogress_margin);
        mIvIcon.setLayoutParams(iconLayoutParams);
        mTvTitle.setText(titleRes);
        ViewUtils.setDebouncedClickListener(mBtnStart, () -> showSignOutDialog());
        mBtnStart.setEnabled(true);
        mBtnStart.setText(R.string.log_out);
        mBtnLogout.setVisibility(View.GONE);

        mTvSubTitle.setText(subTitle);
        if (doFinishOnBack) onBackAction = () -> finish();
    }

    @Override
    public void showIxsafenData(ZipIxsafen zipIxsafen) {
        // The token is stored before the switch so that buildDefaultConfig, called in the NON_EU
        // branch, embeds it. The presenter's list is already set by its zip function, so
        // getNationality works here. EU and both mixed types clear the config so the first start
        // tap prompts through handleRegionType.
        this.sdkToken = zipIxsafen.token;
        regionType = getPresenter().resolveNationalityType(zipIxsafen.list);
        switch (regionType) {
            case NON_EU:
                ixsafenConfig = buildDefaultConfig();
                break;
            case EU:
                ixsafenConfig = null;
                break;
            case BOTH_WITH_EU:
            case BOTH_NON_EU:
                ixsafenConfig = null;
                break;
            default:
                break;
        }
    }

    /**
     * ID maps to national ID card and PASSPORT to passport; any other type, such as NO_CHOOSE,
     * falls back to national ID card. This method also assigns ixsafenConfig itself.
     */
    private IxsafenConfig buildConfig(Nationality nationality, TypeDocument typeDocument) {
        DocumentType documentType = DocumentType.NATIONAL_IDENTITY_CARD;
        if (nationality == null || nationality.getCodeAlpha2() == null) {
            // The message is shown before returning null, so startWithDocument only needs to stop.
            showMessageRes(R.string.ixsafen_verification_error);
            return null;
        } else {
            CountryCode countryCode = CountryCode.valueOf(nationality.getCodeAlpha2());
            switch (typeDocument) {
                case ID:
                    documentType = DocumentType.NATIONAL_IDENTITY_CARD;
                    break;
                case PASSPORT:
                    documentType = DocumentType.PASSPORT;
                    break;
                default:
                    break;
            }
            ixsafenConfig =
                    IxsafenConfig.builder(this)
                            .withSDKToken(sdkToken)
                            .withCustomFlow(
                                    new FlowStep[] {
                                        new CaptureScreenStep(documentType, countryCode),
                                        new FaceCaptureStep(FaceCaptureVariant.VIDEO),
                                        FlowStep.FINAL
                                    })
                            .build();
            return ixsafenConfig;
        }
    }
}
