/*
 * Shows the two-factor authentication state and drives one action button whose label, background
 * and click listener change with each state. TwoFactorPresenter picks the state: showEnabledState
 * when the account already has it on, otherwise showInitialState, which shows the Enable prompt or
 * enrolls at once. Enrollment success leads to showSetupComplete, whose Done button finishes. On
 * the master device, Disable opens a dialog whose positive button starts the presenter's check and
 * challenge steps, ending in showSetupState.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.twoauth;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;

@FragmentScope
@ScopeVersion(R.layout.activity_two_factor_auth)
@PresenterBinding(TwoFactorPresenter.class)
public class TwoFactorActivity extends AbsToolbarActivity<TwoFactorPresenter> implements TwoFactorPresenter.TwoFactorView {

    /**
     * Brand and model joined by a space, for example brand "Acme" and model "X1" give "Acme X1".
     */
    public static final String DEVICE_NAME = Build.BRAND + " " + Build.MODEL;

    @BindView(R.id.ivLogo) ImageView mIvLogo;
    @BindView(R.id.tvInfo1) TextView mTvInfo1;
    @BindView(R.id.tvInfo2) TextView mTvInfo2;
    @BindView(R.id.btnEnable) Button mBtnEnable;
    @BindView(R.id.tvInfoAlert) TextView mTvInfoAlert;
    @BindView(R.id.tvInfoTrusted) TextView mTvInfoTrusted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.two_factor_authentication);
    }

    @Override
    public void showInitialState() {

        String action = getIntent().getAction();
        // Only the exact action "action-default" shows the prompt; a null or any other action
        // enrolls at once without waiting for a tap.
        if (action != null && action.equals("action-default")) {
            showEnablePrompt();
        } else {
            getPresenter().enableTwoFactor();
        }
    }

    private void startEnableFlow() {
        // The button is made unclickable until the enrollment request returns; showTwoFactorError
        // or the next state makes it clickable again.
        mBtnEnable.setClickable(false);
        getPresenter().enableTwoFactor();
    }

    @Override
    public void showSetupState() {
        // Reuses the enable prompt, then sets the dark primary selector background and the
        // margin_36 bottom margin under the second text. It also hides the alert, which
        // showEnabledState may have made visible.
        showEnablePrompt();

        Drawable background = ContextCompat.getDrawable(this, R.drawable.selector_button_primary_dark_background);
        mBtnEnable.setBackground(background);

        setBottomMargin(mTvInfo2, R.dimen.margin_36);
        mTvInfoAlert.setVisibility(View.GONE);
    }

    private void showEnablePrompt() {
        ViewUtils.fadeInDefault(mBtnEnable);
        mBtnEnable.setText(R.string.enable);
        // Undoes the unclickable state that startEnableFlow sets, so the prompt can be used again
        // after an earlier attempt.
        mBtnEnable.setClickable(true);
        // Each state installs its own listener on this same button.
        ViewUtils.setDebouncedClickListener(mBtnEnable, this::startEnableFlow);

        mIvLogo.setImageResource(R.drawable.ic_two_factor_auth_info);

        // Both extras must hold string resource ids, since setText(int) looks them up; without
        // them the default info strings are used.
        int titleInfo = getIntent().getIntExtra("action-activate-title", R.string.two_auth_info_1);
        int messageInfo = getIntent().getIntExtra("action_activate", R.string.two_auth_info_2);

        mTvInfo1.setText(titleInfo);
        mTvInfo2.setText(messageInfo);
    }

    @Override
    public void showSetupComplete() {

        ViewUtils.fadeInDefault(mBtnEnable);
        mBtnEnable.setText(R.string.done);
        mBtnEnable.setClickable(true);
        ViewUtils.setDebouncedClickListener(mBtnEnable, this::finish);

        mIvLogo.setImageResource(R.drawable.two_factor_auth_enabled);

        mTvInfo1.setText(R.string.two_auth_setup_enabled_1);
        mTvInfo2.setText(ViewUtils.fromHtmlResource(this, R.string.two_auth_setup_enabled_2));
    }

    /**
     * The master device may disable two-factor. On any other device the button fades out and a
     * trusted-device note names the master device.
     */
    @Override
    public void showEnabledState(boolean deviceIsMaster, String deviceName) {

        mIvLogo.setImageResource(R.drawable.two_factor_auth_enabled);
        mTvInfo1.setText(R.string.two_auth_enabled_1);
        mTvInfo2.setText(deviceIsMaster ? R.string.two_auth_enabled_master : R.string.two_auth_enabled_slave);
        // Margin and visibility changes made here carry into later states; showSetupState resets
        // the alert and this margin.
        setBottomMargin(mTvInfo2, R.dimen.margin_16);
        if (deviceIsMaster) {
            Drawable background = ContextCompat.getDrawable(this, R.drawable.shape_button_primary_dark_disabled);
            mBtnEnable.setBackground(background);
            mBtnEnable.setText(R.string.disable);
            ViewUtils.fadeInDefault(mBtnEnable);
            ViewUtils.setDebouncedClickListener(mBtnEnable, this::showDisableDialog);
            mTvInfoAlert.setVisibility(View.VISIBLE);
        } else {
            // deviceName comes from the account's two-factor info and is inserted into the
            // trusted-device text.
            setBottomMargin(mTvInfoTrusted, R.dimen.margin_60);
            mTvInfoTrusted.setText(getString(R.string.two_auth_enabled_trusted, deviceName));
            mTvInfoTrusted.setVisibility(View.VISIBLE);
            ViewUtils.fadeOutAndHideDefault(mBtnEnable);
        }
    }

    @Override
    public void showTwoFactorError(Throwable throwable) {
        // The throwable is not inspected: every error shows the same API error title and message.
        showTitleAndMessage(R.string.text_title_api_error, R.string.text_api_error);
        mBtnEnable.setClickable(true);
    }

    private void showDisableDialog() {

        ViewUtils.createAlertDialogBuilder(this)
                .setTitle(R.string.two_auth_dialog_title)
                .setMessage(R.string.two_auth_dialog_message)
                .setPositiveButton(R.string.disable, (dialog, which) -> {
                    // Starts verifyEnabled, which checks that this is the master device before any
                    // challenge is loaded.
                    getPresenter().verifyEnabled();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * The cast requires the view to sit directly in a ConstraintLayout, or it throws
     * ClassCastException. setLayoutParams is called again so the new margin, converted to pixels
     * by getDimensionPixelSize, takes effect in layout.
     */
    private void setBottomMargin(View view, int dimension) {

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.bottomMargin = getResources().getDimensionPixelSize(dimension);
        view.setLayoutParams(params);
    }
}
