/*
 * Drives the confirmation step shared by payment screens: it picks a challenge flow, reacts to
 * presenter results and maps payment and challenge errors to dialogs or screens. The challengeType
 * stored by onChallengeTypeSelected decides how the confirmation, dismissal and challenge-error
 * callbacks behave, so they depend on it being set first. Subclasses supply the source account,
 * balance and reference. Selections from onCreate extras or activity results funnel into
 * checkBalanceLimit, which may ask the presenter to run its pending actions. Amount-limit errors
 * show a dialog that retries with the amount the error reports.
 */
package com.zaldetec.whitelabelandroid.payment.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.analytics.HitBuilders;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.error.transfer.PaymentAmountExceedException;
import com.zaldetec.whitelabelandroid.data.pojo.error.transfer.SimplePaymentAmountExceedException;
import com.zaldetec.whitelabelandroid.util.ActivityHelper;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.AnalyticsLogger;
import com.zaldetec.whitelabelandroid.util.CurrencySymbols;
import com.zaldetec.whitelabelandroid.util.DialogFactory;
import com.zaldetec.whitelabelandroid.network.errors.ErrorHandler;
import com.zaldetec.whitelabelandroid.view.base.OtpToolbarActivity;
import com.zaldetec.whitelabelandroid.view.dialog.payment.validation.PaymentValidationBottomDialog;
import com.zaldetec.whitelabelandroid.view.ui.otp.OtpFragment;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.io.IOException;
import java.math.BigDecimal;

import retrofit2.HttpException;

public abstract class BasePaymentActivity<P extends BasePaymentPresenter> extends OtpToolbarActivity<P>
        implements PaymentView {

    /**
     * Set only by showValidationDialog, so it is non-null only after a type-75 selection; the
     * type-75 branches below rely on that.
     */
    private PaymentValidationBottomDialog validationDialog;
    protected OtpFragment otpFragment2;
    /**
     * Kept so that a second amount-limit error while this dialog is visible does not open another
     * one.
     */
    private AlertDialog balanceDialog;
    /**
     * Becomes false when the launching intent carries a fixed account; subclasses read it through
     * isSourceSelectable.
     */
    private boolean sourceSelectable = true;
    private Handler handler2 = new Handler(Looper.getMainLooper());
    // 55 = signature, 65 = plain OTP, 75 = payment validation dialog
    int challengeType;

    /**
     * Assigned from outside through TrackerInjector and used for the Mixpanel confirm event.
     */
    MixpanelAPI tracker;

    public abstract String getAnalyticsLabel();

    public abstract CustomerAccount getSourceAccount();

    public abstract Balance getSourceBalance();

    public abstract void clearValidationState();

    public abstract String getPaymentReference();

    public abstract void retryWithBalance(Balance newBalance);

    /**
     * Logs the same New transfer / Confirm event with the subclass label to both Mixpanel and
     * Google Analytics. It is called only from the validation-dialog branch of onPaymentConfirmed.
     */
    private void trackConfirmEvent() {
        AnalyticsLogger.LogEventBuilder logBuilder = AnalyticsLogger.builder(tracker);
        logBuilder.setLabel(getAnalyticsLabel());
        logBuilder.put("Category", "New transfer");
        logBuilder.put("Action", "Confirm");
        logBuilder.log();

        gaTracker.send(new HitBuilders.EventBuilder()
                .setLabel(getAnalyticsLabel())
                .setCategory("New transfer")
                .setAction("Confirm")
                .build());
    }

    @Override
    public void onChallengeTypeSelected(long id, int type) {
        // The type is stored before branching because later callbacks switch on it. A value other
        // than the three handled ones is stored but starts nothing.
        challengeType = type;
        switch (challengeType) {
            case 55:
                getPresenter().requestChallenge(id, "signature");
                break;
            case 65:
                getPresenter().requestChallenge(id, "plainOtp");
                break;
            case 75:
                showValidationDialog(id);
                break;
        }
    }

    private void showValidationDialog(long id) {
        validationDialog = PaymentValidationBottomDialog.show(getSupportFragmentManager(),
                getSourceBalance(), getPaymentReference());
        // Maps each sheet outcome: a confirmed code is submitted as a signed payment, done
        // retries, ok cancels, and any dismissal clears the subclass's validation state.
        validationDialog.setListener(new PaymentValidationBottomDialog.ValidationListener() {
            @Override
            public void onCodeConfirmed(String code) {
                getPresenter().submitPayment(id, code, true);
            }

            @Override
            public void onDone() {
                validationDialog.dismiss();
                onValidationRetry();
            }

            @Override
            public void onDismiss() {
                clearValidationState();
            }

            @Override
            public void onOkay() {
                validationDialog.dismiss();
                onValidationCancelled();
            }
        });
    }

    protected void checkBalanceLimit() {
        CustomerAccount account = getSourceAccount();
        Balance signBalance = getSourceBalance();
        String signReference = getPaymentReference();

        // Does nothing until the account, the payment balance and the reference are all present,
        // so calls made before all three exist have no effect.
        if (account == null || signBalance == null || TextUtils.isEmpty(signReference)) {
            return;
        }

        BigDecimal minimumAmount = account.getBalance().getAmount();


        // Pending actions run only when the payment balance is strictly greater than the account's
        // balance: 150 against 100 runs them, 100 against 100 does not.
        if (signBalance.getAmount().compareTo(minimumAmount) > 0) {
            getPresenter().runPendingActions();
        }
    }

    public abstract void onValidationCancelled();

    public abstract void onValidationRetry();

    public void onAccountSelected(CustomerAccount account) {
        if (account == null) {
            return;
        }
        checkBalanceLimit();
    }

    @Override
    public void onValidationDismissed() {
        // Only the validation-dialog flow has a sheet to reset; it is expanded and returned to
        // state 0.
        if (challengeType == 75) {
            validationDialog.expandStatusHolder();
            validationDialog.goToState(0);
        }
    }

    @Override
    public void onPaymentConfirmed() {
        // The currency symbol and the amount are joined with no separator; getSourceBalance must
        // be non-null here.
        String paymentAmount = CurrencySymbols.getCurrencySymbol(
                getSourceBalance().getCurrencyCode()).concat(getSourceBalance().getAmount().toString());

        switch (challengeType) {
            case 65:
            case 55:
                // The OTP and signature flows go to the success screen and close this activity.
                // The validation flow instead moves its sheet to state 1 and stays.
                ActivityNavigator.startResultTwoAuthSuccess(this, true, paymentAmount, getPaymentReference());
                finish();
                break;
            case 75:
                validationDialog.goToState(1);
                trackConfirmEvent();
                break;
        }
    }

    @Override
    public void onPaymentFailure(Throwable throwable) {
        handlePaymentError(throwable);
    }

    @Override
    public void onPaymentError(Throwable throwable) {
        handlePaymentError(throwable);
    }

    protected boolean isSourceSelectable() {
        return sourceSelectable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch reads extras from data without a null check, so an OK result must carry an
        // intent.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 101:
                CustomerAccount account = data.getParcelableExtra("payment-source");
                onAccountSelected(account);
                break;
            case 102:
                Card card = data.getParcelableExtra("payment-source-card");
                onCardSelected(card);
                break;
            case 103:
                // The beneficiary may come from either a picked or a newly created entry. If
                // neither extra exists it stays null and onBeneficiarySelected returns without
                // doing anything.
                Beneficiary beneficiary = null;
                if (data.hasExtra("result-beneficiary")) {
                    beneficiary = data.getParcelableExtra("result-beneficiary");
                } else if (data.hasExtra("result-beneficiary-create")) {
                    beneficiary = data.getParcelableExtra("result-beneficiary-create");
                }
                onBeneficiarySelected(beneficiary);
                break;
            case 108:
                onAccountResult(data.getParcelableExtra("payment-source"), true);
                break;
        }
    }

    public void onBeneficiarySelected(Beneficiary beneficiary) {
        if (beneficiary == null) {
            return;
        }
        checkBalanceLimit();
    }

    public void onAccountResult(CustomerAccount account, boolean resetVisible) {
        if (account == null) {
            return;
        }
        checkBalanceLimit();
    }

    public void onCardSelected(Card card) {
        if (card == null) {
            return;
        }
        checkBalanceLimit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // The card is passed even when absent, since onCardSelected returns on null. A
            // supplied account is applied first and then locks the source.
            onCardSelected(extras.getParcelable("key-card"));
            if (extras.getParcelable("key-account") != null) {
                onAccountSelected(extras.getParcelable("key-account"));
                sourceSelectable = false;
            }
        }
    }

    protected void handlePaymentError(Throwable error) {
        // An account-limit error gets the retry dialog, while a card-limit error only shows an
        // insufficient-funds message; every other error goes to showThrowable.
        boolean isSourceAccountError = error instanceof PaymentAmountExceedException;
        boolean isSourceCardError = error instanceof SimplePaymentAmountExceedException;

        if (isSourceAccountError) {
            PaymentAmountExceedException paymentError = (PaymentAmountExceedException) error;
            Balance balance = paymentError.getPossibleAmount();
            Balance limit = paymentError.getTariffLimit();
            // Both texts are the currency code, a space, then the amount; a code of EUR and an
            // amount of 10 give EUR 10.
            String minAmount = limit.getCurrencyCode().concat(" ").concat(limit.getAmount().toString());
            String possibleAmount = balance.getCurrencyCode().concat(" ").concat(balance.getAmount().toString());

            // Do nothing while the dialog is already showing
            if (balanceDialog != null && balanceDialog.isShowing()) {
                return;
            }

            // Validation state is cleared and other dialogs are hidden before the new one is
            // built, so the confirm dialog is left on its own.
            clearValidationState();

            ActivityHelper.hideAllDialogs(this);

            // Confirming retries with the possible amount taken from the error, not the original
            // amount.
            balanceDialog = DialogFactory.createConfirmDialog(
                    this, () -> retryWithBalance(balance),
                    getString(R.string.minimum_balance_header, minAmount),
                    getString(R.string.minimum_balance_footer, possibleAmount)
            );

            // Dropping earlier callbacks means only the most recently built dialog is shown when
            // errors arrive within the 200 ms window.
            handler2.removeCallbacksAndMessages(null);
            // Show the dialog after a short delay
            handler2.postDelayed(() -> balanceDialog.show(), 200);
        } else if (isSourceCardError) {
            showMessageRes(R.string.insufficent_funds);
        } else {
            showThrowable(error);
        }
    }

    @Override
    public void onChallengeResponse(ChallengeResponse body, long challengeId) {
        // getChallenge() must be non-null. A value other than plainOtp or signature is ignored.
        if (body.getChallenge().equals("plainOtp")) {
            // The OTP screen is opened, with amount and reference, only when it is absent or not
            // loading, so a repeated challenge while loading reuses the existing fragment.
            if (getOtpFragment() == null || !getOtpFragment().isOtpLoading()) {
                String paymentAmount = CurrencySymbols.getCurrencySymbol(
                        getSourceBalance().getCurrencyCode()).concat(getSourceBalance().getAmount().toString());

                showOtpFragment(true, paymentAmount, getPaymentReference());
                getOtpFragment().setResendTarget(body.getAction());
            }

            // When isOtpLoading() is true, attempts are cleared and confirming requests a fresh
            // challenge rather than submitting.
            if (getOtpFragment().isOtpLoading()) {
                getOtpFragment().showAttemptsLimit("");
            }

            // The listener is replaced on every response so it captures the current challengeId
            // and action.
            getOtpFragment().setConfirmListener(v -> {
                if (getOtpFragment().isOtpLoading()) {
                    getPresenter().requestChallenge(challengeId, "plainOtp");
                } else {
                    getPresenter().submitPlainOtp(challengeId, body.getAction());
                }
            });
        }

        if (body.getChallenge().equals("signature")) {
            // Signature challenges need no user input and are submitted at once.
            getPresenter().submitSignature(challengeId, body.getAction());
        }
    }

    protected boolean hasPositiveBalance() {
        Balance balance = getSourceBalance();
        return balance.getAmount().compareTo(BigDecimal.ZERO) > 0;
    }

    @Override
    public void onOtpConfirmed(long challengeId, String otp) {
        // Any OTP screen held in otpFragment2 is closed and released before the code is submitted
        // as an unsigned payment.
        if (otpFragment2 != null) {
            otpFragment2.close();
            otpFragment2 = null;
        }

        getPresenter().submitOtp(challengeId, otp);
    }

    @Override
    public void onChallengeError(long challengeId, Throwable throwable) {
        // Stays empty if the error body cannot be read, and later checks treat that as no body. A
        // non-HTTP throwable leaves it empty.
        String body = "";
        try {
            if (throwable instanceof HttpException) {
                body = ((HttpException) throwable).response().errorBody().string();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Every branch below uses this same message, including the validation sheet's error state
        // 2.
        String errorMsg = ErrorHandler.getErrorMessageFromBody(body, getApplicationContext(), false, throwable);

        switch (challengeType) {
            case 75:
                validationDialog.setState(2, errorMsg);
                break;
            case 55:
                // For signature, an error body that ErrorHandler treats as empty turns the OTP
                // confirm button into a retry that submits with no code, unless the OTP screen is
                // already showing.
                boolean isOtpError = ErrorHandler.isEmptyErrorBody(body);
                if (isOtpError && !isOtpShowing()) {
                    getOtpFragment().setConfirmListener((v) -> {
                        setOtpShowing(true);
                        getPresenter().submitOtp(challengeId, null);
                    });
                } else if (errorMsg.equals(getString(R.string.text_token_corrupted_error))) {
                    // A corrupted-token message ends the session: acknowledging it starts login in
                    // a new task with the old task cleared.
                    showTitleAndMessageWithAction(R.string.text_title_api_error, R.string.text_api_error, () -> ActivityNavigator.startLogin(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else {
                    ActivityNavigator.startResultTwoAuthError(this, errorMsg);
                }
                break;
            case 65:
                // The plain OTP branch also needs a body that was actually read, so a non-HTTP or
                // unreadable error falls through to the attempts and message checks.
                if (!body.isEmpty() && ErrorHandler.isEmptyErrorBody(body) && !isOtpShowing()) {
                    if (getOtpFragment().isOtpLoading()) {
                        String secondErrMsg = ErrorHandler.getErrorMessageFromBody(body, getApplicationContext(), false, throwable);

                        // While loading, an HTTP 401 message is shown as the attempts limit; any
                        // other error is shown with an action that clears the showing flag.
                        if (throwable.getMessage().contains("HTTP 401 Unauthorized")) {
                            getOtpFragment().showAttemptsLimit(errorMsg);
                        } else {
                            showMessageWithAction(secondErrMsg, () -> setOtpShowing(false));
                        }
                    } else {
                        getOtpFragment().setResendTarget(ErrorHandler.parseErrorMessage(body));
                        // The showing flag is set to the opposite of the loading flag before
                        // resubmitting without a code.
                        getOtpFragment().setConfirmListener((v) -> {
                            if (getOtpFragment().isOtpLoading()) {
                                setOtpShowing(false);
                            } else {
                                setOtpShowing(true);
                            }

                            getPresenter().submitOtp(challengeId, null);
                        });
                    }
                } else if (errorMsg.contains("attempts")) {
                    // Messages that mention attempts go to the attempts-limit view; the rest are
                    // shown with an action that clears the showing flag.
                    getOtpFragment().showAttemptsLimit(errorMsg);
                } else {
                    showMessageWithAction(errorMsg, () -> setOtpShowing(false));
                }
                break;
        }
    }
}
