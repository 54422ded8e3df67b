package com.zaldetec.whitelabelandroid.view.ui.signin.createpin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.base.BaseActivity;
import com.zaldetec.whitelabelandroid.view.widget.pincode.PinCodeListener;
import com.zaldetec.whitelabelandroid.view.widget.pincode.PinCodeView;

/**
 * The user types a new four-digit PIN twice. With ACTION_CREATE_PIN (after onboarding) the saved
 * PIN leads on to the setup-completed screen; with ACTION_UPDATE_PIN the screen returns RESULT_OK
 * to the one that started it.
 */
@ScopeVersion(R.layout.activity_create_pin)
@PresenterBinding(CreatePinPresenter.class)
public class CreatePinActivity extends BaseActivity<CreatePinPresenter> implements CreatePinPresenter.CreatePinView {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.pcvPinPad)
    PinCodeView mPcvPinPad;

    /**
     * The first entry, kept until the second one is compared with it; null while the first is
     * awaited.
     */
    private String firstPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mode 1 hands every four-digit entry to the listener instead of checking it.
        mPcvPinPad.setMode(1);
        mPcvPinPad.setFingerprintVisible(false);
        mPcvPinPad.setListener(new PinCodeListener() {
            @Override
            public void onPinEntered(String pin) {
                super.onPinEntered(pin);
                CreatePinActivity.this.onPinEntered(pin);
            }
        });
    }

    /**
     * Clears the pad after every entry so the next four digits start from empty. The first entry
     * is kept; the second must equal it before anything is saved.
     */
    private void onPinEntered(String pin) {
        mPcvPinPad.clearPin();
        if (firstPin == null) {
            firstPin = pin;
            mTvTitle.setText(R.string.confirm_pin);
        } else if (firstPin.equals(pin)) {
            // Saving runs in the background; the screen moves on only when onPinSaved is called.
            getPresenter().savePin(pin);
        } else {
            // A mismatch starts over from the first entry.
            firstPin = null;
            mTvTitle.setText(R.string.create_pin);
            showError(getString(R.string.pins_do_not_match));
        }
    }

    @Override
    public void onPinSaved() {
        // Only this exact action string returns a result. Any other action, or none, takes the
        // onboarding path.
        if ("CreatePinActivity.ACTION_UPDATE_PIN".equals(getIntent().getAction())) {
            setResult(RESULT_OK);
            finish();
        } else {
            // A cleared task removes this screen and those below it from the back stack, so back
            // cannot reach them.
            ActivityNavigator.startSetupCompleted(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }
}
