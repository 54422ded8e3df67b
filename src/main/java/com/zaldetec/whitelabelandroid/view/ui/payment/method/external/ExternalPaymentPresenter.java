/*
 * Runs the external payment screen's network work with RxJava and delivers every result on the
 * Android main thread. Binding a view loads names from CountryUseCase into setCurrencyList. Once
 * the view is attached, it also loads the master account, unless the view already holds a source
 * account. createTransfer submits the form built by the view and passes the returned transfer id,
 * document flag and category to openConfirmation. requestChallenge and submitPayment then run the
 * challenge and the final payment for that id, and runPendingActions confirms the transfer. Each
 * subscription is registered with the base class so the base class can dispose it.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.external;

import androidx.core.util.Pair;

import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.ExternalTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.TransferCreationResult;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.data.repository.CountryUseCase;
import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TransferInteractor;
import com.zaldetec.whitelabelandroid.payment.transfer.BasePaymentPresenter;
import com.zaldetec.whitelabelandroid.payment.transfer.PaymentView;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorCompletableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorObserver;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class ExternalPaymentPresenter extends BasePaymentPresenter<ExternalPaymentPresenter.ExternalPaymentView> {

    /**
     * Transfer interactor; it is also handed to the base class as its second argument.
     */
    private final TransferInteractor transferRepository;
    private final CountryUseCase symbolRepository;
    private final CustomerAccountsUseCase accountRepository;

    public ExternalPaymentPresenter(CountryUseCase symbols, TransferInteractor resources, CustomerAccountsUseCase accounts, RequestOptions auth, SecureStorage scheduler) {
        // The arguments reach the base class in the order auth, resources, scheduler.
        super(auth, resources, scheduler);
        symbolRepository = symbols;
        transferRepository = resources;
        accountRepository = accounts;
    }

    @Override public void runPendingActions() {
        // Confirms the transfer described by the current form. Success does nothing, and failures
        // go to onPaymentError.
        Completable completable = transferRepository.confirmExternalTransfer(view.buildTransaction())
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorCompletableObserver observer = RxCallbacks.completableWithError(this, view, () -> {}, view::onPaymentError);
        completable.subscribe(observer);
        addDisposableWhenAttached(observer);
    }

    @Override public void bindView(ExternalPaymentView view) {
        super.bindView(view);

        // Names from CountryUseCase fill the view's currency list.
        Single<List<String>> single = symbolRepository.getCountryNames().observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver disposable = RxCallbacks.single(this, view, view::setCurrencyList);
        single.subscribe(disposable);
        addDisposableWhenAttached(disposable);

        // Account loading runs last, after super.bindView has set the view.
        loadAccount();
    }

    private void loadAccount() {
        // The check runs inside the attach listener, so the view's selection is read at attach
        // time. For example, coming back with an account already chosen loads nothing.
        attachListener(attached -> {
            if(!view.isPaymentPending()) { // Only load an account when none is selected yet
                Observable<? extends CustomerAccount> observable = accountRepository.getMasterAccount().observeOn(AndroidSchedulers.mainThread());

                // The loaded account goes through onSourceAccountSelected, so it passes the same
                // null and zero-balance checks as a pick made by the user.
                ViewErrorObserver disposable = RxCallbacks.maybe(this, view, view::onSourceAccountSelected);
                observable.subscribe(disposable);
                addDisposable(disposable);
            }
        });
    }

    /**
     * Additions to PaymentView for this screen: a target for the currency list, a snapshot of the
     * form, and the hand-off to confirmation.
     */
    interface ExternalPaymentView extends PaymentView {
        void setCurrencyList(List<String> currencyList);

        ExternalTransaction buildTransaction();

        void openConfirmation(long id, boolean mandatory, int reqCategory);
    }

    void createTransfer() {
        // Earlier subscriptions are disposed first, so a repeated send, such as one from
        // onValidationCancelled, does not leave an older submission running.
        disposeDisposables();

        Observable<Pair<TransferCreationResult, Integer>> observable = transferRepository.submitExternalTransfer(view.buildTransaction()).observeOn(AndroidSchedulers.mainThread());

        // The pair's first value gives the transfer id and whether documents are mandatory. The
        // second value is passed on as the request category.
        ViewErrorObserver<Pair<TransferCreationResult, Integer>> disposable = RxCallbacks.maybeWithError(this, view,
                p -> view.openConfirmation(p.first.getId(), p.first.isDocumentsMandatory(), p.second),
                view::onPaymentError);
        observable.subscribe(disposable);
        addDisposableWhenAttached(disposable);
    }

    @Override public void requestChallenge(long objectId, String securityResponse) {
        // The challenge response goes back to the view together with the object id it was
        // requested for. Errors go to showThrowable.
        Single<ChallengeResponse> observable = transferRepository.requestExternalChallenge(objectId, securityResponse).observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver<ChallengeResponse> disposable = RxCallbacks.singleWithError(this, view,
                (p) -> view.onChallengeResponse(p, objectId), view::showThrowable);
        observable.subscribe(disposable);
        addDisposable(disposable);
    }

    @Override public void submitPayment(long objectId, String securityResponse, boolean skipGPS) {
        // The validation UI is dismissed before the payment call starts.
        this.view.onValidationDismissed();

        Completable observable = transferRepository.payExternal(objectId, securityResponse, skipGPS).observeOn(AndroidSchedulers.mainThread());

        // Failures carry the object id, so the view can link the challenge error to this transfer.
        ViewErrorCompletableObserver observer = RxCallbacks.completableWithError(this, view,
                view::onPaymentConfirmed,
                (p) -> this.view.onChallengeError(objectId, p));
        observable.subscribe(observer);
        addDisposableWhenAttached(observer);
    }
}
