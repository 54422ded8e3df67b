/*
 * Runs the identity-confirmation screen, which switches between three layouts. The form layout
 * lets the user pick email or phone. The in-progress layout offers a resend. The terminal layout's
 * only action is logging out. The overridden hooks inflateLayout, setupKeyboardListener,
 * showVerificationProgress and onVerificationFinished each just choose a layout or a destination.
 * showProfile fills in the email and passes the profile's status on to handleVerificationResult.
 * The inProgress flag decides whether Next submits or returns to the form, and whether a confirmed
 * identity reloads the profile.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.IdentityType;
import com.zaldetec.whitelabelandroid.data.pojo.VerificationResult;
import com.zaldetec.whitelabelandroid.data.pojo.ui.UserProfile;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.SupportMessageBuilder;
import com.zaldetec.whitelabelandroid.verification.presenter.VerificationBaseActivity;

@ScopeVersion(R.layout.activity_ariad_next)
@PresenterBinding(AriadNextPresenter.class)
public class AriadNextActivity extends VerificationBaseActivity<AriadNextPresenter.AriadNextView, AriadNextPresenter>
        implements AriadNextPresenter.AriadNextView {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.mViewline)
    View mViewline;
    @BindView(R.id.tvSubTitle)
    TextView mTvSubTitle;
    @BindView(R.id.tvRGTitle)
    TextView mTvRGTitle;
    @BindView(R.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.btnLogOut)
    Button btnLogOut;
    @BindView(R.id.rbEmail)
    AppCompatRadioButton rbEmail;
    @BindView(R.id.rbPhoneNumber)
    AppCompatRadioButton rbPhoneNumber;
    @BindView(R.id.rgRegisterType)
    RadioGroup mRgRegisterType;
    @BindView(R.id.flEmptyScreen)
    FrameLayout mFlEmptyScreen;

    /**
     * Set by applyInProgressLayout and cleared by applyFormLayout. showFailureState leaves it as
     * it is.
     */
    private boolean inProgress = false;

    /**
     * Shared by Back, the log-out button and the terminal layout's Next button. It opens login in
     * a cleared task, so this screen does not remain behind.
     */
    private Runnable exitAction = () -> ActivityNavigator.startLogin(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    @Override
    protected void onVerificationFinished(String state, boolean activated) {
        // Only the exact string "Active" leads to reports; any other value, including other letter
        // case, shows the terminal layout. state must not be null.
        if (state.equals("Active")) {
            ActivityNavigator.startReportsOrMain(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            showFailureState(R.string.identity_verification_completed_title,
                    getString(R.string.identity_verification_completed_subtitle));
        }
    }

    @Override
    public void onIdentityConfirmed() {
        // A confirmation reloads the profile only from the form layout. showProfile then redraws
        // the screen from the fresh data.
        if (!inProgress) {
            getPresenter().loadProfile();
        }
    }

    @Override
    protected void showVerificationProgress(boolean show) {
        // Shows the terminal layout with the in-progress title and the support contact message as
        // its subtitle.
        showFailureState(R.string.identity_confirmation_in_progress, SupportMessageBuilder.buildContactMessage(this));
    }

    @Override
    protected void inflateLayout() {
        // Applies the in-progress layout, which sets inProgress to true.
        applyInProgressLayout();
    }

    @Override
    protected void setupKeyboardListener() {
        // Switches to the form layout, which clears inProgress.
        applyFormLayout();
    }

    @Override
    public void onBackPressed() {
        // Back goes to login instead of any previous screen.
        exitAction.run();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // INVISIBLE still reserves the button's space until a layout method shows it or sets it to
        // GONE.
        btnLogOut.setVisibility(View.INVISIBLE);

        // Next has two roles. In the form it submits phone if rbPhoneNumber is checked, and email
        // otherwise, including when neither option is checked. In the in-progress layout it
        // returns to the form.
        btnNext.setOnClickListener((view) -> {
            if (!inProgress) {
                getPresenter().submitVerification(rbPhoneNumber.isChecked() ? IdentityType.PHONE : IdentityType.EMAIL);
            } else {
                applyFormLayout();
            }
        });
        // showFailureState later replaces Next's listener but not this one.
        btnLogOut.setOnClickListener((view) -> exitAction.run());
    }

    @Override
    public void showProfile(UserProfile userProfile) {
        if (userProfile.getEmail() != null) {
            CharSequence email = getResources().getText(R.string.confirm_identity_ariad_next_sub_title) + " " + userProfile.getEmail() + ".";
            mTvSubTitle.setText(email);
        }

        // Without an email the email option is removed; in that case rbEmail's text is set to an
        // empty string.
        rbEmail.setVisibility(userProfile.getEmail() != null ? View.VISIBLE : View.GONE);
        rbEmail.setText(userProfile.getEmail() != null ? userProfile.getEmail() : "");

        // When available, the status and profile state are handled first. If the applicant id is
        // also null, a second call with nulls follows straight away for the same profile.
        if (userProfile.isAriadnextAvailable()) {
            handleVerificationResult(
                    userProfile.getAriadNextStatus(),
                    userProfile.getProfileState());
            if (userProfile.getAriadNextApplicantId() == null) {
                handleVerificationResult((VerificationResult.LastVerificationResult) null, null);
            }
        } else {
            // The cast selects which handleVerificationResult overload receives the null
            // arguments.
            handleVerificationResult((VerificationResult.LastVerificationResult) null, null);
        }
    }


    /**
     * Terminal layout: the choice controls are hidden, and Next becomes a log-out button with the
     * given title and subtitle.
     */
    private void showFailureState(int titleResId,
                                  String subtitle) {

        mFlEmptyScreen.setVisibility(View.GONE);
        // The cast requires mTvTitle's layout params to be ConstraintLayout params, or it throws
        // ClassCastException. setLayoutParams then applies the new top margin.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvTitle.getLayoutParams();
        layoutParams.topMargin = getResources()
                .getDimensionPixelSize(R.dimen.validation_icon_inprogress_margin);
        mTvTitle.setLayoutParams(layoutParams);

        mIvIcon.setImageResource(R.drawable.identity_confirmation_illustration_in_progress);
        mTvTitle.setText(titleResId);
        mViewline.setVisibility(View.INVISIBLE);
        mTvSubTitle.setText(subtitle);
        btnNext.setVisibility(View.VISIBLE);
        btnNext.setEnabled(true);
        btnNext.setText(R.string.log_out);
        // Replaces the submit-or-return listener set in onCreate, so Next no longer checks
        // inProgress.
        btnNext.setOnClickListener((view) -> exitAction.run());
        btnLogOut.setVisibility(View.GONE);
        mTvRGTitle.setVisibility(View.GONE);
        mRgRegisterType.setVisibility(View.GONE);
    }

    /**
     * Called from setupKeyboardListener and from Next while inProgress is true.
     */
    private void applyFormLayout() {
        inProgress = false;
        btnNext.setEnabled(true);
        btnNext.setVisibility(View.VISIBLE);
        btnNext.setText(R.string.next);
        mViewline.setVisibility(View.VISIBLE);
        mTvRGTitle.setVisibility(View.VISIBLE);
        btnLogOut.setVisibility(View.GONE);
        mRgRegisterType.setVisibility(View.VISIBLE);
        mFlEmptyScreen.setVisibility(View.GONE);
    }

    /**
     * Once this runs, the next tap on Next returns to the form, and onIdentityConfirmed skips the
     * profile reload.
     */
    private void applyInProgressLayout() {
        inProgress = true;

        mRgRegisterType.setVisibility(View.INVISIBLE);
        mViewline.setVisibility(View.INVISIBLE);
        btnNext.setText(R.string.resend_link);
        btnLogOut.setVisibility(View.VISIBLE);
        btnNext.setEnabled(true);
        btnNext.setVisibility(View.VISIBLE);
        mFlEmptyScreen.setVisibility(View.GONE);

        // The contact message is appended after a blank line to the current subtitle. Joining with
        // + turns the text into a plain String, so any styling in the old subtitle is dropped.
        CharSequence subtitle = mTvSubTitle.getText() + "\n\n" + SupportMessageBuilder.buildContactMessage(this);
        mTvSubTitle.setText(subtitle);
        mIvIcon.setImageResource(R.drawable.identity_confirmation_illustration_in_progress);
        mTvRGTitle.setVisibility(View.GONE);
    }
}
