/*
 * Bottom sheet that confirms a payment, first by fingerprint when the presenter supplies an
 * expected code and the device allows it, otherwise by a typed code, and that can then show a
 * status panel driven by setState. show() stores the formatted amount and destination as
 * arguments. onViewCreated reads those arguments for the description and status texts and builds
 * the fingerprint helper. The presenter then calls beginValidation or showCodeEntry, and the
 * fingerprint callbacks update the hint and fall back to code entry. Outcomes leave through the
 * ValidationListener given to setListener.
 */
package com.zaldetec.whitelabelandroid.view.dialog.payment.validation;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.AuthListeners;
import com.zaldetec.whitelabelandroid.util.CurrencySymbols;
import com.zaldetec.whitelabelandroid.util.FingerprintHelper;
import com.zaldetec.whitelabelandroid.util.LottieLoader;
import com.zaldetec.whitelabelandroid.util.TextFormatter;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.base.BaseBottomSheetFragment;
import com.zaldetec.whitelabelandroid.view.dialog.payment.PaymentStatusBottomDialog;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import timber.log.Timber;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;

/**
 * Lets the user confirm a payment using two-factor authentication, either by fingerprint
 * or by entering a confirmation code, and shows the payment status afterwards
 */
@ScopeVersion(R.layout.dialog_payment_validation)
@PresenterBinding(PaymentValidationPresenter.class)
public class PaymentValidationBottomDialog
        extends BaseBottomSheetFragment<PaymentValidationPresenter>
        implements FingerprintHelper.AuthListener, PaymentValidationPresenter.PaymentValidationView {

    @BindView(R.id.ivClose)
    ImageView mIvClose;

    @BindView(R.id.tvConfirmDescription)
    TextView mTvConfirmDescription;

    @BindView(R.id.llFingerprintHolder)
    LinearLayout mLlFingerprintHolder;

    @BindView(R.id.etConfirmationCode)
    EditText mEtConfirmationCode;

    @BindView(R.id.btnConfirm)
    Button mBtnConfirm;

    @BindView(R.id.ivFingerprint)
    ImageView mIvFingerprint;

    @BindView(R.id.tvFingerprintMessage)
    TextView mTvFingerprintMessage;

    /**
     * views of the payment status section
     */
    @BindView(R.id.lavStatus)
    LottieAnimationView mLavStatus;

    @BindView(R.id.tvStatus)
    TextView mTvStatus;

    @BindView(R.id.btnOkay)
    Button mBtnOkay;

    @BindView(R.id.btnCancel)
    Button mBtnCancel;

    @BindView(R.id.lStatus)
    View mLStatus;

    @BindView(R.id.clPaymentHolder)
    ConstraintLayout mClPaymentHolder;

    /**
     * Counts fingerprint failures reported through showError for the dialog's whole lifetime. It
     * is never reset, and from 5 onward each failure switches to code entry.
     */
    private int failedAttempts = 0;
    /**
     * Stays null below API 23 or when the builder throws. beginValidation and showCodeEntry check
     * for null before using it.
     */
    private FingerprintHelper fingerprintManager;
    /**
     * Null until setListener is called.
     */
    private ValidationListener listener;

    @SuppressWarnings("SameParameterValue")
    public static PaymentValidationBottomDialog show(FragmentManager fm, Balance sendAmount, String destination) {
        final String amountDisplay = CurrencySymbols.getCurrencySymbol(sendAmount.getCurrencyCode())
                .concat(sendAmount.getAmount().toString());
        PaymentValidationBottomDialog dialog = new PaymentValidationBottomDialog();
        dialog.setCancelable(false);
        Bundle args = new Bundle(2);
        args.putString("amount", amountDisplay);
        args.putString("to", destination);
        dialog.setArguments(args);
        // getTag() is read before the fragment is added, so the transaction gets that tag, null on
        // a first show.
        dialog.show(fm, dialog.getTag());
        return dialog;
    }

    private void initTexts() {
        // Without arguments the three status texts stay null, so setState shows an empty status
        // unless a message is passed.
        if (getArguments() != null) {
            loadingText = getString(R.string.processing);
            successText = buildAmountSpan();
            failureText = "Value not set";
        }
    }


    /**
     * Formats the completion sentence and bolds the first occurrence of the amount and of the
     * destination. Both arguments must be present, and each must appear in the formatted text;
     * otherwise indexOf gives -1 and setSpan rejects it. For example, if the text were "You sent
     * $5 to acct", the amount span would cover indices 9 to 11.
     */
    private SpannableString buildAmountSpan() {
        final String amountDisplay = getArguments().getString("amount");
        final String destinationDisplay = getArguments().getString("to");
        final String completionFragment = getString(R.string.you_send_s_to_s, amountDisplay, destinationDisplay);
        final SpannableString content = new SpannableString(completionFragment);
        final int amountBeginning = completionFragment.indexOf(amountDisplay);
        final int amountEnd = amountBeginning + amountDisplay.length();
        final int destinationBegin = completionFragment.indexOf(destinationDisplay);

        final int destinationEnd = destinationBegin + destinationDisplay.length();
        content.setSpan(new StyleSpan(Typeface.BOLD),
                amountBeginning, amountEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new StyleSpan(Typeface.BOLD),
                destinationBegin, destinationEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return content;
    }


    private void hideCancel() {
        mBtnCancel.setVisibility(View.GONE);
    }

    private void hideOkay() {
        mBtnOkay.setVisibility(View.GONE);
    }

    private void initFingerprint() {
        // Fingerprint needs API 23. On older versions, or when the builder throws one of the
        // listed key-store or provider exceptions, fingerprintManager stays null and
        // beginValidation goes straight to code entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                final FingerprintHelper.Builder builder = new FingerprintHelper.Builder
                        (getContext());
                builder.setCallback(this);
                builder.setRetryEnabled(true);
                fingerprintManager = builder.build();
            } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException | ProviderException e) {
                e.printStackTrace();
            }
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service the keyboard request is skipped.
        if (imm != null) {
            imm.showSoftInput(mEtConfirmationCode, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void showOkay() {
        mBtnOkay.setVisibility(View.VISIBLE);
    }


    /**
     * Default status texts set by initTexts and used by setState whenever no non-empty message is
     * given.
     */
    private CharSequence loadingText;
    private CharSequence successText;
    private CharSequence failureText;

    /**
     * The failed state shows both buttons. Cancel dismisses the sheet, and Okay, relabeled Retry,
     * reports onOkay to the listener.
     */
    private void showFailedState() {
        LottieLoader.loadAnimation(
                getContext(),
                mLavStatus,
                "sp_payment_failed.json",
                0);
        showOkay();
        showCancel();
        ViewUtils.setDebouncedClickListener(mBtnCancel, this::dismiss);
        ViewUtils.setDebouncedClickListener(mBtnOkay, this::onOkayClicked);
        setOkayLabel(R.string.retry);
    }

    private void showLoadingState() {
        LottieLoader.loadAnimation(
                getContext(),
                mLavStatus,
                "sp_payment_loading.json",
                -1);
        // While loading, neither status button is visible, so the status panel offers nothing to
        // tap.
        hideOkay();
        hideCancel();
    }

    private void showCompletedState() {
        LottieLoader.loadAnimation(
                getContext(),
                mLavStatus,
                "sp_payment_completed.json",
                0);
        showOkay();
        hideCancel();
        // A plain click listener rather than the debounced helper, so every tap reports onDone,
        // and nothing is reported if no listener is set.
        mBtnOkay.setOnClickListener(view -> {
            if (listener != null) listener.onDone();
        });
        setOkayLabel(R.string.done);
    }

    @Override
    public void onSuccess() {
        mBtnConfirm.setEnabled(true);
        // Confirm is re-enabled and rebound to switch to code entry.
        ViewUtils.setDebouncedClickListener(mBtnConfirm, this::showCodeEntry);
    }

    public void onOkayClicked() {
        if (listener != null) listener.onOkay();
    }

    /**
     * Swaps the confirmation panel for the status panel with a 500 ms fade. The sheet is raised to
     * the extended height in a posted task rather than immediately.
     */
    public void expandStatusHolder() {
        ViewUtils.fadeIn(mLStatus, 500L);
        mClPaymentHolder.setVisibility(View.GONE);
        final float extendedSize = getResources().getDimension(R.dimen.size_payment_bottom_sheet_height_extended);
        post(() -> elevateSheet(extendedSize));
    }

    @Override
    public void onStartListening() {
        showFingerprintHint(
                R.drawable.ic_fingerprint_black_bg_accent_32dp,
                R.string.touch_the_sensor_for_continue,
                R.color.black_66);
    }

    /**
     * The code from the presenter, held until fingerprint success, when showSuccess passes it to
     * onCodeConfirmed.
     */
    private String pendingCode;

    @Override
    public void beginValidation(String code) {
        pendingCode = code;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fingerprintManager != null) {
                fingerprintManager.authenticate();
            } else {
                showCodeEntry();
            }
        } else {
            showCodeEntry();
        }
    }


    @Override
    public void showCodeEntry() {
        if (fingerprintManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprintManager.stop();
            }
        }
        // Invisible rather than gone so the fingerprint holder keeps its space in the layout
        mLlFingerprintHolder.setVisibility(View.INVISIBLE);
        mEtConfirmationCode.setVisibility(View.VISIBLE);
        mEtConfirmationCode.clearFocus();

        mBtnConfirm.setText(R.string.confirm);
        // Re-enabled through CodeTextWatcher calling updateConfirmEnabled once the field is
        // non-empty.
        mBtnConfirm.setEnabled(false);

        ViewUtils.setDebouncedClickListener(mBtnConfirm, () -> {
            if (listener != null) {
                listener.onCodeConfirmed(mEtConfirmationCode.getText().toString());
            }
        });

        mEtConfirmationCode.addTextChangedListener(new CodeTextWatcher(this));

        // This simply delays loading the keyboard
        mEtConfirmationCode.post(PaymentValidationBottomDialog.this::showKeyboard);
    }


    /**
     * Called for every dismissal, including the close icon and Cancel. The listener is told after
     * the base class has handled it.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onReady() {
        AuthListeners.registerCallback(this);
    }

    // Release the FingerprintManager resources when the app is not in the foreground
    @Override
    public void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fingerprintManager != null) {
                fingerprintManager.cancelAuthentication();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Until code entry starts, Confirm only switches the sheet to code entry.
        ViewUtils.setDebouncedClickListener(mIvClose, this::dismiss);
        ViewUtils.setDebouncedClickListener(mBtnConfirm, this::showCodeEntry);

        if (getArguments() != null) {
            final String amountDisplay = getArguments().getString("amount");
            final String destinationDisplay = getArguments().getString("to");
            // Bolds the amount and destination placeholders of the description string.
            SpannableString description = TextFormatter.boldPlaceholders(
                    getContext(), R.string.you_are_sending_to, amountDisplay, destinationDisplay);
            mTvConfirmDescription.setText(description);
        }

        final float minimizedSize = getResources().getDimension(R.dimen.size_payment_bottom_sheet_height);
        // When the keyboard opens, the sheet is set back to its normal peek height, and the update
        // is posted twice. When the keyboard closes, nothing happens.
        KeyboardVisibilityEvent.setEventListener(getActivity(), (granted) -> {
            if (granted) {
                post(() -> elevateSheet(minimizedSize));
                post(() -> elevateSheet(minimizedSize));
            }
        });

        initTexts();
        initFingerprint();
    }

    @Override
    public void onReset() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager.stop();
        }
        postDelayed(this::showCodeEntry, 1000L);
    }


    @Override
    public void showError(CharSequence errorMessage) {
        showFingerprintHint(
                R.drawable.ic_close_circle_red_32dp,
                (++failedAttempts >= 5) ?
                        R.string.too_many_attempts : R.string.fingerprint_not_recognized,
                R.color.red);
        if (failedAttempts >= 5) {
            postDelayed(this::showCodeEntry, 1000L);
        }
    }

    @Override
    public void showSuccess(CharSequence message) {
        showFingerprintHint(
                R.drawable.ic_check_circle_accent_32dp,
                R.string.fingerprint_validated,
                R.color.colorAccent);
        // The success hint stays visible for one second before the held code is reported.
        postDelayed(() -> listener.onCodeConfirmed(pendingCode), 1000L);
    }

    public void updateConfirmEnabled(Editable text) {
        // Enables Confirm exactly when the code field is non-empty; the parameter is not read.
        mBtnConfirm.setEnabled(!TextUtils.isEmpty(mEtConfirmationCode.getText()));
    }

    private void setOkayLabel(@StringRes int resId) {
        mBtnOkay.setText(resId);
    }

    /**
     * Returns when the dialog is gone. Otherwise it finds the Material sheet container and sets
     * its peek height twice.
     */
    private void elevateSheet(float size) {
        if(getDialog() == null) return;
        Timber.e("Elevating view to %spx", size);
        final BottomSheetBehavior bsb = BottomSheetBehavior.from(
                (FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet));
        // Nudge the peek height slightly below the target before setting the final value
        bsb.setPeekHeight((int) (size - (size / 100F)));
        // With a size of 800 the previous call sets 792 and this call sets 800. The int casts
        // truncate, so 801.5 gives 793 and then 801.
        bsb.setPeekHeight((int) size);
    }

    private void showCancel() {
        mBtnCancel.setVisibility(View.VISIBLE);
    }


    /**
     * Same as setState with no message, so the state's default text is shown.
     */
    public void goToState(int state) {
        setState(state, null);
    }

    /**
     * Any state other than 0, 1 or 2 throws IllegalStateException. A non-empty message replaces
     * the state's default text. The status panel is not made visible here; expandStatusHolder does
     * that.
     */
    public void setState(int state, @Nullable String nullableMessage) {
        switch (state) {
            case 0: { // loading
                setStatusText(nullableMessage, loadingText);
                showLoadingState();
                break;
            }
            case 1: { // completed
                setStatusText(nullableMessage, successText);
                showCompletedState();
                break;
            }
            case 2: { // failed
                setStatusText(nullableMessage, failureText);
                showFailedState();
                break;
            }
            default:
                throw new IllegalStateException("Unsupported state");
        }
    }

    private void setStatusText(CharSequence message, CharSequence fallback) {
        mTvStatus.setText(TextUtils.isEmpty(message) ? fallback : message);
    }

    /**
     * Sets the icon, the message and the message color together, so the three always describe the
     * same fingerprint state.
     */
    private void showFingerprintHint(
            @DrawableRes int resId,
            @StringRes int messageResId,
            @ColorRes int colorResId) {

        mIvFingerprint.setImageDrawable(ContextCompat.getDrawable(getContext(),
                resId));

        mTvFingerprintMessage.setText(messageResId);
        mTvFingerprintMessage.setTextColor(ContextCompat.getColor(getContext(),
                colorResId));
    }

    public void setListener(ValidationListener listener) {
        this.listener = listener;
    }



    /**
     * Callbacks for the actions taken in this dialog
     */
    public interface ValidationListener extends PaymentStatusBottomDialog.StatusCallback {
        /**
         * Receives either the typed code or, after fingerprint success, the code supplied by the
         * presenter.
         */
        void onCodeConfirmed(String code);

        /**
         * Sent by the completed state's Okay button.
         */
        void onDone();

        /**
         * Sent on every dismissal of the dialog, after the base class has handled it.
         */
        void onDismiss();
    }

}
