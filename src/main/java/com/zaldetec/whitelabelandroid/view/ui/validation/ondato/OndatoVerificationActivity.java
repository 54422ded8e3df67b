/*
 * Drives the identity-verification screen. The start button asks the presenter for a verification
 * URL, which opens in a Custom Tab; on return the profile is reloaded and its Ondato status picks
 * the screen. The presenter calls back into showProfile, showLoading, hideLoading, openUrl and
 * showVerificationError, and the overridden hooks onVerificationFinished and
 * showVerificationProgress end in showResultScreen unless the status is Active. Two fields carry
 * state across these calls: isBrowserOpened gates the reload on attach, and backAction decides
 * whether back goes to login or only finishes. Swipe-to-refresh reloads the profile at any time.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ondato;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.VerificationResult;
import com.zaldetec.whitelabelandroid.data.pojo.ui.UserProfile;
import com.zaldetec.whitelabelandroid.verification.presenter.VerificationBaseActivity;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.SupportMessageBuilder;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.network.errors.ErrorHandler;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.view.ui.validation.ondato.OndatoVerificationPresenter.OndatoVerificationView;

import androidx.browser.customtabs.CustomTabsIntent;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * This activity launches the Ondato verification in a browser tab and then handles verification
 * statuses.
 */
@ScopeVersion(R.layout.activity_validation)
@PresenterBinding(OndatoVerificationPresenter.class)
public class OndatoVerificationActivity
        extends VerificationBaseActivity<OndatoVerificationView, OndatoVerificationPresenter>
        implements OndatoVerificationView {

    @BindView(R.id.btnStart)
    Button mBtnStart;

    @BindView(R.id.pbLoading)
    ProgressBar mPbLoading;

    @BindView(R.id.lavStatus)
    LottieAnimationView mLavStatus;

    @BindView(R.id.btnLogout)
    Button mBtnLogout;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.tvSubTitle)
    TextView mTvSubTitle;

    @BindView(R.id.ivIcon)
    ImageView mIvIcon;

    @BindView(R.id.flEmptyScreen)
    FrameLayout flEmptyScreen;

    @BindView(R.id.ivBack)
    ImageView mIvBack;

    @BindView(R.id.srlAccountLayout)
    SwipeRefreshLayout srlAccountLayout;

    /**
     * Set only by openUrl and never reset, so after the first launch every later attach reloads
     * the profile.
     */
    private boolean isBrowserOpened = false;

    // Back action; replaced by finish() once a final result screen is shown.
    private Runnable backAction = () -> ActivityNavigator.startLogin(this,
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    /**
     * Resets the screen to its start state: hides the empty overlay, re-enables the button that
     * showLoading may have disabled and rebinds it to startVerification, undoing the sign-out
     * binding from showResultScreen.
     */
    private void showStartVerification() {
        ViewUtils.setDebouncedClickListener(mBtnStart, getPresenter()::startVerification);
        flEmptyScreen.setVisibility(View.GONE);
        mBtnStart.setEnabled(true);
        mBtnStart.setText(R.string.verify_identity);

        String confirmMessage = getString(R.string.confirm_identity_content_message);
        String supportMessage = SupportMessageBuilder.buildContactMessage(this);

        mTvTitle.setText(R.string.confirm_your_identity);
        // The two texts are joined with one blank line between them.
        mTvSubTitle.setText(confirmMessage + "\n\n" + supportMessage);
    }

    private void initRefreshAndBack() {
        mIvBack.setVisibility(View.VISIBLE);
        srlAccountLayout.setOnRefreshListener(getPresenter()::loadProfile);

        // The lambda reads backAction on every tap instead of capturing it once, so the
        // replacement made in showResultScreen takes effect without registering the listener
        // again.
        ViewUtils.setDebouncedClickListener(mIvBack, () -> backAction.run());
    }

    @Override
    public void onResumedFromBrowser() {
        // Skips the reload on an attach before any URL has been opened.
        if (isBrowserOpened) {
            getPresenter().loadProfile();
        }
    }

    @Override
    protected void onVerificationFinished(String status, boolean result) {
        // Exact, case-sensitive match on "Active"; a null or any other status shows the completed
        // screen instead. Clearing the task means back cannot return here.
        if (status != null && status.equals("Active")) {
            ActivityNavigator.startReportsOrMain(this,
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            int messageRes = R.string.identity_verification_completed_title;
            String explanation = getString(R.string.identity_verification_completed_subtitle_ondato);

            // Passing true switches backAction to finish.
            showResultScreen(messageRes, explanation, true);
        }
    }

    @Override
    public void openUrl(String url) {
        isBrowserOpened = true;
        // The flag is set before launching, so the attach that follows the return from the tab
        // triggers loadProfile.
        new CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url));
    }

    @Override
    public void showProfile(final UserProfile profile) {
        // Stops the swipe spinner whatever started the load.
        srlAccountLayout.setRefreshing(false);

        if (profile.isOndatoAvaliable()) {
            handleVerificationResult(profile.getOndatoStatus(), profile.getProfileState());
        } else {
            // The cast picks the single-argument overload and passes no Ondato result.
            handleVerificationResult((VerificationResult.LastVerificationResult) null);
        }
    }

    @Override
    public void hideLoading() {
        mBtnStart.setEnabled(true);
        mBtnStart.setText(R.string.verify_identity);
        mPbLoading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        mBtnStart.setEnabled(false);
        // Clears the label so only the progress bar shows; hideLoading restores it.
        mBtnStart.setText("");
        mPbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showVerificationProgress(boolean success) {
        // success is passed through; only true switches the back action to finish.
        int title = R.string.identity_confirmation_in_progress;
        String contactMessage = SupportMessageBuilder.buildContactMessage(this);
        showResultScreen(title, contactMessage, success);
    }

    @Override
    protected void inflateLayout() {
        showStartVerification();
    }

    @Override
    protected void setupKeyboardListener() {
        showStartVerification();
    }

    /**
     * The body is read only from an HttpException; otherwise, or if reading the body fails,
     * errorMessage stays empty and the handler still gets the throwable.
     */
    @Override
    public void showVerificationError(Throwable throwable) {
        String errorMessage = "";
        try {
            if (throwable instanceof HttpException) {
                errorMessage = ((HttpException) throwable).response().errorBody().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String message = ErrorHandler.getErrorMessageFromBody(
                errorMessage, getApplicationContext(), false, throwable);

        // Only messages containing "attempts" are shown as they are; any other text is replaced by
        // the generic failure string.
        if (message.contains("attempts")) {
            showError(message);
        } else {
            showMessageRes(R.string.verification_failed_message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the refresh and back handlers once; the other screens only change texts and
        // the start button's action.
        initRefreshAndBack();
    }

    private void showResultScreen(int message, String detailedMessage, boolean success) {
        Resources resources = getResources();
        flEmptyScreen.setVisibility(View.GONE);

        // The cast requires the icon's layout params to be ConstraintLayout.LayoutParams; other
        // params throw ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) mIvIcon.getLayoutParams();
        layoutParams.topMargin = resources
                .getDimensionPixelSize(R.dimen.validation_icon_inprogress_margin);
        mIvIcon.setLayoutParams(layoutParams);

        mTvTitle.setText(message);
        // Replaces the startVerification listener with the sign-out dialog, so verification cannot
        // restart from here until showStartVerification runs again.
        ViewUtils.setDebouncedClickListener(mBtnStart, this::showSignOutDialog);
        mBtnStart.setEnabled(true);
        mBtnStart.setText(R.string.log_out);
        mBtnLogout.setVisibility(View.GONE);
        mTvSubTitle.setText(detailedMessage);

        // With false, backAction keeps its current value: the login navigation, unless an earlier
        // true result already replaced it.
        if (success) {
            backAction = this::finish;
        }
    }

}
