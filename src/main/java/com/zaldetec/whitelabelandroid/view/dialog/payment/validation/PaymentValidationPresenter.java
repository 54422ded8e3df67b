/*
 * Presenter that starts a two-factor check when a view is bound. It asks the use case whether
 * two-factor is set up and, if so, observes the expected token. The observer is built by
 * RxCallbacks with the view's beginValidation and showCodeEntry as its two callbacks.
 */
package com.zaldetec.whitelabelandroid.view.dialog.payment.validation;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorSingleObserver;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Checks whether two-factor authentication is set up and, if so, observes the token
 * the user has to confirm; otherwise the view falls back to code entry
 */
public class PaymentValidationPresenter
        extends BasePresenter2<PaymentValidationPresenter.PaymentValidationView> {

    private final TwoFactorUseCase repository;

    public PaymentValidationPresenter(TwoFactorUseCase repository) {
        this.repository = repository;
    }

    @Override
    public void bindView(PaymentValidationView view) {
        super.bindView(view);

        // The flag moves to the main thread before flatMapMaybe, so observeToken is also
        // subscribed there. A false flag yields an empty Maybe.
        final Maybe<String> expectedToken = repository.isTwoFactorSetUp()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapMaybe((setUp) -> {
                    if (setUp) {
                        return repository.observeToken();
                    }

                    return Maybe.empty();
                });

        ViewErrorSingleObserver request =
                RxCallbacks.singleWithCompletion(this, view, view::beginValidation, view::showCodeEntry);

        expectedToken.subscribe(request);

        // Kept with addDisposable, so the request lasts until destroy rather than detachView. Each
        // bindView starts a new request.
        addDisposable(request);
    }

    /**
     * Package-private contract that the validation dialog implements.
     */
    interface PaymentValidationView extends MvpView {
        void beginValidation(String expectedCode);

        void showCodeEntry();
    }
}
