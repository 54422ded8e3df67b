/*
 * Screen where the user types the card number and starts the activation. The next button asks the
 * presenter for a challenge of the type the caller chose, and the challenge that comes back
 * decides the path. A plain OTP challenge opens the OTP screen, whose confirm sends the OTP step;
 * a signature challenge is submitted at once with no input from the user. The activation outcome
 * closes any open OTP screen, sets the result and finishes.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.OtpFragmentHelper;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.ui.otp.OtpFragment;
import com.zaldetec.whitelabelandroid.view.widget.card.CardNumberEditText;

/**
 * Number entry of a card activation for the Card in the extra "card_id"; the extra
 * "card_is_master" picks the signature challenge over the plain OTP. The result goes back to the
 * caller: RESULT_OK when the activation was accepted, RESULT_CANCELED with data when it failed.
 */
@PresenterBinding(CardActivationInputPresenter.class)
@ScopeVersion(R.layout.activity_card_activation_input)
@FragmentScope
public class CardActivationInputActivity extends AbsToolbarActivity<CardActivationInputPresenter>
        implements CardActivationInputPresenter.CardActivationInputView, OtpDismissListener {

    @BindView(R.id.etCardNumber)
    CardNumberEditText etCardNumber;
    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Set when the OTP screen is shown and cleared by onDismiss or closeOtp; null means no OTP
     * screen is open.
     */
    private OtpFragment otpFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.activate_card);
        // Sixteen digits, four to a cell.
        etCardNumber.setTextListener(text -> btnNext.setEnabled(text.length() == 16));
        // Starts disabled until the text listener sees sixteen digits.
        btnNext.setEnabled(false);
        // The card uuid and the master flag are read from the intent at click time; master cards
        // ask for "signature", others for "plainOtp".
        btnNext.setOnClickListener(v -> getPresenter().requestChallenge(getCard().getUuid(),
                isMaster() ? "signature" : "plainOtp"));
    }

    private Card getCard() {
        return getIntent().getParcelableExtra("card_id");
    }

    private boolean isMaster() {
        return getIntent().getBooleanExtra("card_is_master", false);
    }

    @Override
    public void showChallenge(ChallengeResponse challengeResponse) {
        // The number and uuid are captured now, so the OTP confirm sends the number as it was when
        // the challenge arrived, even if the field changes later.
        String pan = etCardNumber.getText();
        String uuid = getCard().getUuid();
        // The two checks are separate ifs; a challenge type other than these two does nothing and
        // leaves the user on the input screen.
        if (challengeResponse.getChallenge().equals("plainOtp")) {
            otpFragment = OtpFragmentHelper.showOtpFragment(this, false, null, null);
            // The challenge action is both the OTP screen's resend target and the action passed to
            // submitOtp.
            otpFragment.setResendTarget(challengeResponse.getAction());
            otpFragment.setCloseListener(this);
            otpFragment.setConfirmListener(v -> getPresenter().submitOtp(uuid, pan, challengeResponse.getAction()));
        }
        if (challengeResponse.getChallenge().equals("signature")) {
            getPresenter().submitSigned(uuid, pan, challengeResponse.getAction());
        }
    }

    @Override
    public void onDismiss() {
        // The OTP screen was closed without a code; the number stays for another try.
        otpFragment = null;
    }

    @Override
    public void showActivated() {
        closeOtp();
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showActivationFailed(Throwable error) {
        closeOtp();
        // A cancelled result with a non-null Intent marks a failed activation; the error itself is
        // not passed back to the caller.
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * The field is cleared before close is called, so any callback during close already sees no
     * open OTP screen.
     */
    private void closeOtp() {
        if (otpFragment != null) {
            OtpFragment fragment = otpFragment;
            otpFragment = null;
            fragment.close();
        }
    }
}
