package com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.pin;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.dialog.CardPinDialog;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.OtpFragmentHelper;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.ui.otp.OtpFragment;

/**
 * Shows the PIN of the card whose id is in the extra "card_id" (a long), after the PIN challenge
 * has been answered with an OTP or the device signature.
 */
@PresenterBinding(CardPinPresenter.class)
@ScopeVersion(R.layout.activity_card_pin)
@FragmentScope
public class CardPinActivity extends AbsToolbarActivity<CardPinPresenter>
        implements CardPinPresenter.CardPinView {

    @BindView(R.id.btnShowPin)
    Button btnShowPin;

    private OtpFragment otpFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pin_code);
        btnShowPin.setOnClickListener(v -> getPresenter().showPin());
    }

    @Override
    public long getCardId() {
        return getIntent().getLongExtra("card_id", 0L);
    }

    @Override
    public void showNoTwoFactor() {
        ActivityNavigator.startTwoFactorDefault(this);
    }

    @Override
    public void showChallenge(ChallengeResponse challengeResponse) {
        if (challengeResponse.getChallenge().equals("plainOtp")) {
            otpFragment = OtpFragmentHelper.showOtpFragment(this, false, null, null);
            otpFragment.setResendTarget(challengeResponse.getAction());
            otpFragment.setConfirmListener(v -> getPresenter().submitOtp(challengeResponse.getAction()));
        }
        if (challengeResponse.getChallenge().equals("signature")) {
            getPresenter().submitSigned(challengeResponse.getAction());
        }
    }

    @Override
    public void showPin(String pin) {
        if (otpFragment != null) {
            otpFragment.close();
            otpFragment = null;
        }
        CardPinDialog.showCardPin(this, pin);
    }
}
