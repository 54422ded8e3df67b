/*
 * Presenter behind the code-entry dialog. It stores an entered code through RequestOptions, asks
 * TwoFactorUseCase to send a new code and reports back through OtpView.
 */
package com.zaldetec.whitelabelandroid.view.ui.otp;

import androidx.annotation.NonNull;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class OtpPresenter extends BasePresenter2<OtpPresenter.OtpView> {

    private final RequestOptions authService;
    private final TwoFactorUseCase otpService;



    public OtpPresenter(RequestOptions authService, TwoFactorUseCase otpService) {
        this.authService = authService;
        this.otpService = otpService;
    }


    /**
     * The send result is observed on the Android main thread, so the view callbacks that follow
     * can update widgets.
     */
    void requestOtp(String email) {
        otpService
                .sendOtp(email)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxCallbacks.completableWithError(
                        this,
                        view,
                        view::onCodeVerified,
                        t->view.onResendFailed(t)));
    }

    void verifyOtp(String password) {
        // An empty code leaves the stored label unchanged, which lets resend in OtpFragment
        // trigger confirmation again without overwriting it. The view is told to confirm in either
        // case, within this same call.
        if (!password.isEmpty()) authService.setLabel(password);
        view.onConfirm();
    }

    public interface OtpView extends MvpView {

        void onCodeVerified();

        void onResendFailed(@NonNull Throwable error);

        void onConfirm();

    }
}
