/*
 * Dialog fragment that collects a four-digit one-time code, passes it to OtpPresenter and shows
 * errors about attempt limits and resends. The host sets it up before use: the newInstance
 * arguments choose payment or sign-in mode, setConfirmListener supplies the action that runs once
 * a code is confirmed, and setResendTarget decides what the resend link does. The flags otpPin and
 * otpLoad record whether the last action was a confirm or a resend, and showAttemptsLimit reads
 * them to choose its text. Closing either restarts login from PinActivity or pops this fragment
 * off the host's back stack.
 */
package com.zaldetec.whitelabelandroid.view.ui.otp;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.network.errors.ErrorHandler;
import com.zaldetec.whitelabelandroid.util.TextFormatter;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.base.BaseDialogFragment;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.input.OtpDismissListener;
import com.zaldetec.whitelabelandroid.view.ui.signin.pin.PinActivity;
import com.zaldetec.whitelabelandroid.view.widget.dashed.DashedEditText;

@ScopeVersion(R.layout.fragment_otp)
@PresenterBinding(OtpPresenter.class)
public class OtpFragment extends BaseDialogFragment<OtpPresenter> implements OtpPresenter.OtpView {

    private static final String OTP_PAYMENT = "otp_payment";
    private static final String AMOUNT = "amount";
    private static final String BY_CARD = "by_card";
    /**
     * onConfirm calls this directly, so the host must set it before any confirm or resend that
     * goes through verifyOtp.
     */
    private View.OnClickListener confirmClickListener;
    private OtpDismissListener closeListener;

    @BindView(R.id.btnConfirm)
    Button mBtnConfirm;
    @BindView(R.id.btnCancel)
    Button mBtnCancel;
    @BindView(R.id.detPin)
    DashedEditText mDetPin;
    @BindView(R.id.tvInvalidOTP)
    TextView mtvInvalidCode;
    @BindView(R.id.tvAttemptsLimitExeeded)
    TextView mtvAttemptsLimitExeeded;
    @BindView(R.id.tvSignInProblem)
    TextView mTvSignInProblem;
    @BindView(R.id.tvDescription)
    TextView mTvDescription;
    @BindView(R.id.tvResendOtpCode)
    TextView mTvResendCode;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * otpPin marks that the last action was a confirm, so the next attempts update also shows the
     * invalid-code text. otpLoad marks a resend in progress; while it is set, showAttemptsLimit
     * leaves the attempts text empty.
     */
    boolean otpPin = false;
    boolean otpLoad = false;

    /**
     * Empty by default. If it is empty or contains "login", resend goes back through verifyOtp;
     * any other value is sent to requestOtp. An empty value also makes close notify PinActivity.
     */
    String resendTarget="";

    public static OtpFragment newInstance(boolean isPayment, @Nullable String amount, @Nullable String card) {
        OtpFragment fragment = new OtpFragment();
        Bundle arguments = new Bundle(3);
        arguments.putBoolean(OTP_PAYMENT, isPayment);
        arguments.putString(AMOUNT, amount);
        arguments.putString(BY_CARD, card);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void showDescription() {
        String amount = getArguments().getString(AMOUNT);
        String card = getArguments().getString(BY_CARD);
        // The description is replaced only when both amount and card were passed; otherwise the
        // layout's own text stays.
        if (amount != null && card != null) {
            SpannableString description = TextFormatter.boldPlaceholders(getContext(),
                    R.string.to_confirm_sending,
                    amount,
                    card);
            mTvDescription.setText(description);
        }

    }

    private void openSignInHelp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getString(R.string.url_otp_sign_in_problems)));
        startActivity(intent);
    }

    @Override
    public void onConfirm() {
        confirmClickListener.onClick(getView());
    }


    public void setConfirmListener(View.OnClickListener confirmListener) {
        confirmClickListener = confirmListener;
    }

    public void setCloseListener(OtpDismissListener listener) {
        closeListener = listener;
    }


    public boolean isOtpLoading() {
        return otpLoad;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pans the window for the keyboard while this screen is shown; close sets the mode back to
        // adjust-nothing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        otpPin = false;
        boolean isPayment = getArguments().getBoolean(OTP_PAYMENT, false);
        setupToolbar(isPayment);
        showDescription();

        // Confirm is enabled only when exactly four characters are entered: disabled at three,
        // enabled at four, disabled again at five.
        mDetPin.setTextListener(text -> mBtnConfirm.setEnabled(text.length() == 4));

        ViewUtils.setDebouncedClickListener(mBtnConfirm,
                () -> {
                    // The code is read and passed on first. verifyOtp calls onConfirm at once, so
                    // the host's confirm listener runs before otpPin is set and before the field
                    // is cleared.
                    getPresenter().verifyOtp(mDetPin.getText());
                    otpPin = true;
                    otpLoad=false;
                    mDetPin.setText(getString(R.string.empty_otp));

                });
        mTvResendCode.setOnClickListener(v -> {
            otpPin = false;
            otpLoad=true;
            mtvInvalidCode.setVisibility(View.GONE);
            mtvAttemptsLimitExeeded.setVisibility(View.GONE);
            // A target that contains "login", or an empty one, sends an empty code to verifyOtp;
            // that keeps the stored label and just runs onConfirm again. Any other target is
            // passed to requestOtp.
            if (resendTarget.contains("login")) {
                getPresenter().verifyOtp("");
            } else if (resendTarget.equals("")) {
                getPresenter().verifyOtp("");
            }else {
                getPresenter().requestOtp(resendTarget);
            }

        });
        ViewUtils.setDebouncedClickListener(mBtnCancel, this::close);
        ViewUtils.setDebouncedClickListener(mTvSignInProblem, this::openSignInHelp);
    }

    @Override
    public void close() {
        if (getActivity() == null) return;
        // An empty target is treated as the sign-in flow, so the host is cast to PinActivity and
        // told that code entry was cancelled.
        if(resendTarget.equals("")){
            ((PinActivity)getActivity()).onOtpCancelled();
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // From PinActivity, closing starts login in a new task that clears the old one. From any
        // other host it notifies the close listener, if one is set, and pops the back stack.
        if (getActivity() instanceof PinActivity) {
            ActivityNavigator.startLogin(requireContext(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            if (closeListener != null) closeListener.onDismiss();
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCodeVerified() {
        System.out.println("result");
        otpLoad = false;
    }

    @Override
    public void onResendFailed(@NonNull Throwable error) {
        otpLoad = false;
        // Joins the wait text, the error code from ErrorHandler and the seconds text with single
        // spaces.
        String message = String.format("%s %s %s", getString(R.string.otp_attempts_resend_limit_exceeded_wait), ErrorHandler.getErrorCode(error), getString(R.string.otp_attempts_resend_limit_exceeded_seconds));
        mtvAttemptsLimitExeeded.setText(message);
        mtvAttemptsLimitExeeded.setVisibility(View.VISIBLE);
        error.printStackTrace();
    }

    public void showAttemptsLimit(@NonNull String attempts) {
        String message = "";
        if (!otpLoad) {
            // Each digit overwrites the message, so the last digit wins: "2 of 3" gives a message
            // built around 3, and "10" gives one built around 0.
            for (char c : attempts.toCharArray()) {
                if (Character.isDigit(c)) {
                    message = String.format("%s %c %s", getString(R.string.otp_attempts_limit_exceeded_first), c, getString(R.string.otp_attempts_limit_exceeded_second));
                    // Any zero digit locks the screen: resend is greyed and made unclickable,
                    // confirm is disabled and the invalid-code text is hidden.
                    if (Character.getNumericValue(c) == 0) {
                        mTvResendCode.setClickable(false);
                        mTvResendCode.setTextColor(Color.GRAY);
                        mtvInvalidCode.setVisibility(View.GONE);
                        mBtnConfirm.setEnabled(false);
                        mtvAttemptsLimitExeeded.setVisibility(View.VISIBLE);
                        mtvAttemptsLimitExeeded.setText(getString(R.string.otp_attempts_limit_exceeded_wait));
                    }
                }
            }
            mtvAttemptsLimitExeeded.setVisibility(View.VISIBLE);
        }
        if (otpPin) mtvInvalidCode.setVisibility(View.VISIBLE);
        // Runs in both branches, so it replaces the wait text set inside the loop; while a resend
        // is loading, message is still empty and the text is cleared.
        mtvAttemptsLimitExeeded.setText(message);
        otpLoad = false;
    }

    public void setResendTarget(String email) {
        this.resendTarget = email;
    }

    private void setupToolbar(boolean isPayment) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) activity.setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_close_black_24dp);
        mToolbar.setNavigationOnClickListener(
                v -> close()
        );
        // Payment mode shows a titled toolbar, hides Cancel and uses the confirm label. Sign-in
        // mode keeps the toolbar invisible, shows Cancel and uses the verify label.
        mToolbar.setTitle(isPayment ? getString(R.string.confirm_payment) : "");
        mToolbar.setVisibility(isPayment ? View.VISIBLE : View.INVISIBLE);
        mBtnCancel.setVisibility(isPayment ? View.GONE : View.VISIBLE);
        mBtnConfirm.setText(isPayment ? R.string.confirm : R.string.verify);

    }

}
