package com.zaldetec.whitelabelandroid.view.ui.signin.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.network.errors.ApiErrorMapper;
import com.zaldetec.whitelabelandroid.network.errors.ErrorHandler;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.base.OtpActivity;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Sign-in with user name (or e-mail) and password. When the server asks for a sign-in code, the
 * OTP view opens over the form and every confirm signs in again carrying the code.
 */
@ScopeVersion(R.layout.activity_login)
@PresenterBinding(LoginPresenter.class)
public class LoginActivity extends OtpActivity<LoginPresenter> implements LoginPresenter.LoginView {

    /**
     * Must be set before onLoggedIn runs, which uses it without a check.
     */
    public RequestOptions requestOptions;

    @BindView(R.id.tilUsername)
    TextInputLayout mTilUsername;
    @BindView(R.id.tilPassword)
    TextInputLayout mTilPassword;
    @BindView(R.id.bLogin)
    Button mBLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button stays disabled until both fields hold text.
        new FormValidationWatcher(mBLogin, mTilUsername, mTilPassword).attach();
        ViewUtils.setDebouncedClickListener(mBLogin, this::login);
    }

    private void login() {
        // Reads both fields on every call, so each OTP confirm signs in with whatever they hold at
        // that moment.
        getPresenter().login(ViewUtils.getLayoutText(mTilUsername), ViewUtils.getLayoutText(mTilPassword));
    }

    @Override
    public void onLoggedIn(boolean has2auth) {
        // Signed in: typed pushes open their dialogs again, as after the PIN unlock.
        requestOptions.setEnabled(true).setSecure(false);
        // The new task replaces the login screen, so back cannot return to it.
        ActivityNavigator.startOnboardingWithFlags(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, has2auth);
    }

    @Override
    public void handleError(Throwable error) {
        if (!(error instanceof HttpException)) {
            ErrorHandler.handleError(error, this);
            return;
        }
        // The body can be read only once, so every branch below works on this copy.
        String body = "";
        try {
            body = ((HttpException) error).response().errorBody().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (ErrorHandler.isEmptyErrorBody(body)) {
            // The server wants the sign-in code. A resend ("login" target) signs in again without
            // a code, which the bank answers with a new code.
            if (getOtpView() == null || !getOtpView().isAdded()) {
                setupKeyboardListener();
                getOtpView().setResendTarget("login");
                getOtpView().setConfirmListener(v -> {
                    // Marked as showing before the new sign-in, so an ERR316 answer to it goes to
                    // the OTP view rather than to showResult.
                    setOtpShowing(true);
                    login();
                });
            } else {
                getOtpView().showAttemptsLimit("");
            }
        } else if (isOtpShowing() && ApiErrorMapper.hasCode(body, "ERR316")) {
            getOtpView().showAttemptsLimit(ErrorHandler.getErrorMessageFromBody(body, getApplicationContext(), false, error));
        } else {
            // Wrong user name or password: the server's message is shown as it is.
            showResult(ApiErrorMapper.parseError(body));
        }
    }
}
