/*
 * Asks for the account password before a PIN update. The reset button sends the password field's
 * text to ResetPinPresenter, and once the presenter confirms it, onPasscodeReset opens the PIN
 * update screen. A RESULT_OK result for request code 100 then closes this screen.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.resetpin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.scope.ServiceScope;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.login.FormValidationWatcher;

@FragmentScope
@ServiceScope
@ScopeVersion(R.layout.activity_reset_pin)
@PresenterBinding(ResetPinPresenter.class)
public class ResetPinActivity extends AbsToolbarActivity<ResetPinPresenter> implements ResetPinPresenter.ResetPinView {

    @BindView(R.id.tilPassword) TextInputLayout mTilPassword;
    @BindView(R.id.bResetPasscode) Button mBResetPasscode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which leaves the views bound, since the watcher and the click
        // listener use both fields.
        new FormValidationWatcher(mBResetPasscode, mTilPassword).attach();
        // The text is read when the button is tapped, not when the listener is set, so the latest
        // input is submitted.
        ViewUtils.setDebouncedClickListener(mBResetPasscode,
                () -> getPresenter().resetPasscode(mTilPassword.getEditText().getText().toString()));
    }

    @Override
    public void onPasscodeReset() {
        // Hides the keyboard, then opens the PIN update once the password has been confirmed.
        e.g.a.a.a(this);
        ActivityNavigator.startUpdatePin(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a cancelled result, leaves this screen open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
