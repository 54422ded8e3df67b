/*
 * Callbacks a payment presenter makes on its screen: the challenge type choice and response, the
 * reference that completes a challenge, challenge and payment errors, confirmation, and validation
 * dismissal.
 */
package com.zaldetec.whitelabelandroid.payment.transfer;

import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.presenter.MvpView;

public interface PaymentView extends  MvpView {
    boolean isPaymentPending();

    void onChallengeTypeSelected(long id, int type);

    void onOtpConfirmed(long id, String otp);

    void onChallengeError(long id, Throwable throwable);

    void onChallengeResponse(ChallengeResponse body, long id);

    void onSourceAccountSelected(CustomerAccount account);

    void onPaymentConfirmed();

    void onPaymentFailure(Throwable throwable);

    void onValidationDismissed();

    void onPaymentError(Throwable throwable);
}
