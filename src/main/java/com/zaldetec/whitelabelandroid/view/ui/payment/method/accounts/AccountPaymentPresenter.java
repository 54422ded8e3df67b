/*
 * Runs the network side of a transfer between the customer's own accounts. validateTransfer sends
 * the transaction built by the view for validation. handleValidation then shows a currency error,
 * passes a balance problem to the view as an exception, or moves on to fetchExchangeRate, which
 * submits the transfer and asks the view to pick a challenge. requestChallenge and submitPayment
 * complete the challenge and the payment, and each subscription is registered with addDisposable.
 * loadAccounts preloads the master account as the source once a view is attached.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.accounts;

import androidx.core.util.Pair;

import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.ValidateTransferResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.ValidationErrors;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.AccountsTransaction;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TransferInteractor;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.payment.transfer.BasePaymentPresenter;
import com.zaldetec.whitelabelandroid.payment.transfer.PaymentView;
import com.zaldetec.whitelabelandroid.presenter.Converter;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorCompletableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorObserver;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AccountPaymentPresenter extends BasePaymentPresenter<AccountPaymentPresenter.AccountPaymentView> {
    private final CustomerAccountsUseCase accountsRepository;
    private final TransferInteractor transfersRepository;
    /**
     * Turns a validation response that carries an available balance and a possible amount into an
     * exception for the view's onError.
     */
    private final Converter<ValidateTransferResponse, Exception> validationCallback;

    public AccountPaymentPresenter(CustomerAccountsUseCase accountsRepository, TransferInteractor transfersRepository,
                                   RequestOptions appConfig, SecureStorage transferValidator, Converter<ValidateTransferResponse, Exception> validationCallback) {
        super(appConfig, transfersRepository, transferValidator);
        this.accountsRepository = accountsRepository;
        this.transfersRepository = transfersRepository;
        this.validationCallback = validationCallback;
    }

    @Override
    public void attachView(AccountPaymentView view) {
        super.attachView(view);
    }

    /**
     * Work is subscribed on the IO scheduler and observed on the main thread; success goes to
     * handleValidation and failure to the view's onPaymentFailure.
     */
    void validateTransfer() {
        Single<ValidateTransferResponse> observable = transfersRepository.validateAccountsTransfer(view.buildTransaction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorDisposableObserver<ValidateTransferResponse> observer = RxCallbacks.singleWithError(this, view, this::handleValidation, view::onPaymentFailure);
        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * An unsupported currency or exchange currency stops with a message naming the response's
     * currency. Otherwise a response with both an available balance and a possible amount is
     * treated as a balance failure, and any other response counts as validated and leads to
     * fetchExchangeRate.
     */
    void handleValidation(ValidateTransferResponse response) {
        if (response.getName() != null) {
            ValidationErrors errors = response.getName();

            if (errors.isUnsupportedExchangeCurrency() || errors.isUnsupportedCurrency()) {
                String template = "Payment in %s is not available at this moment";
                view.showError(String.format(template, response.getCurrencyCode()));
                return;
            }
        }

        if (response.getAvailableBalance() != null && response.getPossibleAmount() != null) {
            view.onError(validationCallback.convert(response));
        } else {
            fetchExchangeRate();
        }
    }

    /**
     * Empty passes because the description is optional; otherwise 5 to 250 characters inclusive
     * are accepted, so 4 fails and 250 passes.
     */
    public boolean isDescriptionValid(String description) {
        if (description.length() == 0)
            return true;

        return description.length() >= 5 && description.length() <= 250;
    }

    /**
     * Unlike validateTransfer there is no subscribeOn here, so the thread the work starts on is
     * left to submitAccountsTransfer. The emitted pair's first and second values go to
     * onChallengeTypeSelected, and errors go to onPaymentError.
     */
    void fetchExchangeRate() {
        disposeDisposables();

        Observable<Pair<Long, Integer>> observable = transfersRepository
                .submitAccountsTransfer(view.buildTransaction())
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorObserver<Pair<Long, Integer>> observer = RxCallbacks.maybeWithError(
                this, view, pair -> view.onChallengeTypeSelected(pair.first, pair.second),
                view::onPaymentError
        );

        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * The account id is passed back with the response so the view can match it to its account;
     * errors go to showThrowable.
     */
    @Override
    public void requestChallenge(long accountId, String challenge) {
        Single<ChallengeResponse> observable = transfersRepository.requestAccountChallenge(accountId, challenge)
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorDisposableObserver<ChallengeResponse> observer = RxCallbacks.singleWithError(
                this, view, response -> view.onChallengeResponse(response, accountId),
                view::showThrowable
        );

        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * The validation UI is dismissed before the request starts; a failure reports the id along
     * with the error through onChallengeError.
     */
    @Override
    public void submitPayment(long id, String challenge, boolean skip) {
        view.onValidationDismissed();

        Completable observable = transfersRepository
                .payAccount(id, challenge, skip)
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorCompletableObserver observer = RxCallbacks.completableWithError(this, view, view::onPaymentConfirmed,
                error -> view.onChallengeError(id, error));

        observable.subscribe(observer);
        addDisposable(observer);
    }

    @Override
    public void runPendingActions() {
    }

    /**
     * The listener runs once a view is attached and loads the master account only when the view
     * has no source yet, delivering it through onSourceAccountSelected.
     */
    public void loadAccounts() {
        attachListener(attached -> {
            if (!view.isPaymentPending()) {
                Observable<? extends CustomerAccount> account = accountsRepository.getMasterAccount()
                        .observeOn(AndroidSchedulers.mainThread());

                ViewErrorObserver<CustomerAccount> observer = RxCallbacks.maybe(this, view, view::onSourceAccountSelected);
                account.subscribe(observer);
                addDisposable(observer);
            }
        });
    }

    /**
     * Adds the two calls this presenter needs beyond PaymentView: the transaction to validate and
     * submit, and a receiver for converted validation errors.
     */
    interface AccountPaymentView extends PaymentView {
        AccountsTransaction buildTransaction();

        void onError(Throwable throwable);
    }
}
