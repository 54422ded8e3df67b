/*
 * Supplies the challenge submissions shared by payment presenters and leaves the payment call and
 * challenge requests to subclasses. Plain-OTP and signature submissions each fetch a payment
 * reference and deliver it on the main thread to the view's onOtpConfirmed. That callback calls
 * submitOtp, which leads to the subclass's submitPayment with isSign false.
 */
package com.zaldetec.whitelabelandroid.payment.transfer;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.RSAKey;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.data.repository.TransferInteractor;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.util.TokenUtils;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.ParseException;

public abstract class BasePaymentPresenter<V extends PaymentView> extends BasePresenter2<V> {

    private final TransferInteractor paymentRepository;
    private final RequestOptions tokenStore;
    private final SecureStorage keyStore;

    public abstract void runPendingActions();

    public abstract void submitPayment(long id, String otp, boolean isSign);

    public BasePaymentPresenter(RequestOptions tokenStore,
                                TransferInteractor paymentRepository,
                                SecureStorage keyStore) {
        this.tokenStore = tokenStore;
        this.paymentRepository = paymentRepository;
        this.keyStore = keyStore;
    }

    public void submitOtp(long id, String otp) {
        submitPayment(id, otp, false);
    }

    public void submitPlainOtp(long id, String action) {
        // The plain OTP path authenticates with the label from the request options store. Its
        // errors go to onChallengeError so the activity can choose the retry UI.
        final String token = tokenStore.getLabel();
        Single<String> observable = paymentRepository
                .fetchPaymentReference(action, token)
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorDisposableObserver<String> disposable = RxCallbacks.singleWithError(this, view,
                s -> {
                    ((PaymentView) view).onOtpConfirmed(id, s);
                }, e -> ((PaymentView) view).onChallengeError(id, e));

        observable.subscribe(disposable);
        // The subscription is registered with addDisposable so it is tracked with the presenter's
        // other subscriptions.
        addDisposable(disposable);
    }

    public void submitSignature(long id, String action) {
        String jwtToken = null;
        try {
            // Signs a JWT that carries the action under the claim name action, using the RSA key
            // parsed from the stored user secret. If parsing or signing throws, the stack trace is
            // printed and jwtToken is still null when the request below is made.
            jwtToken = TokenUtils.createJwt(RSAKey.parse((String) keyStore.getUserSecret().get()), "action", action);
        } catch (JOSEException | ParseException e) {
            e.printStackTrace();
        }

        Single<String> observable = paymentRepository
                .getPaymentReference(action, jwtToken)
                .observeOn(AndroidSchedulers.mainThread());

        // Signature errors go to the generic showThrowable rather than to onChallengeError.
        ViewErrorDisposableObserver<String> disposable = RxCallbacks.singleWithError(this, view,
                s -> {
                    ((PaymentView) view).onOtpConfirmed(id, s);
                }, ((PaymentView) view)::showThrowable);

        observable.subscribe(disposable);
        addDisposable(disposable);
    }

    public abstract void requestChallenge(long id, String challenge);
}
