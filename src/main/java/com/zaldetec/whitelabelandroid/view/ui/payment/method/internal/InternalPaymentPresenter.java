/*
 * Coordinates the internal transfer between the view and the transfer and account repositories.
 * When the view attaches, the presenter loads the master account unless one is already selected
 * and hands it to the view. lookupRecipient resolves the typed account number into a recipient,
 * and submitTransfer sends the transaction the view builds and passes the returned challenge
 * details back to it. requestChallenge, submitPayment and runPendingActions handle the challenge,
 * the one-time code and the final confirmation. Every result is observed on the Android main
 * thread, and every subscription is tracked with addDisposable.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.internal;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.RecipientAccount;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.InternalTransaction;
import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TransferInteractor;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.payment.transfer.BasePaymentPresenter;
import com.zaldetec.whitelabelandroid.payment.transfer.PaymentView;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class InternalPaymentPresenter extends BasePaymentPresenter<InternalPaymentPresenter.InternalPaymentView> {

    /**
     * The same interactor is also passed to the base presenter.
     */
    private final TransferInteractor transactionRepository;
    private final CustomerAccountsUseCase accountRepository;
    private final StringProvider resources;

    public InternalPaymentPresenter(TransferInteractor interactor
            , CustomerAccountsUseCase accountRepository, StringProvider resources
            , RequestOptions requestOptions, SecureStorage secureStorage
    ) {
        super(requestOptions, interactor, secureStorage);
        this.transactionRepository = interactor;
        this.accountRepository = accountRepository;
        this.resources = resources;
    }

    @Override
    public void attachView(InternalPaymentView view) {
        super.attachView(view);
        // Starts loading the account once the view is attached, since the load reads the view's
        // state.
        loadAccounts();
    }

    @Override
    public void requestChallenge(long accountId, String challengeType) {
        Single<ChallengeResponse> observable = transactionRepository.requestInternalChallenge(accountId, challengeType)
                .observeOn(AndroidSchedulers.mainThread());
        // A successful challenge response goes to the view together with the account id the
        // challenge was requested for.
        addDisposable(observable.subscribeWith(RxCallbacks.singleWithError(this, view
                , response -> view.onChallengeResponse(response, accountId)
                , view::showThrowable
        )));
    }

    /*******************************************************
     * Make payment after the 2FA is complete
     ********************************************************/
    @Override
    public void submitPayment(long challengeId, String otp, boolean cancel) {
        // The view is told the validation dialog is gone before the payment call starts.
        view.onValidationDismissed();
        Completable observable = transactionRepository.payInternal(challengeId, otp, cancel)
                .observeOn(AndroidSchedulers.mainThread());
        // A failure is reported with the challenge id, so the view knows which challenge failed.
        addDisposable(observable.subscribeWith(RxCallbacks.completableWithError(this, view, view::onPaymentConfirmed,
                e -> view.onChallengeError(challengeId, e))));
    }

    @Override
    public void runPendingActions() {
        Completable observable = transactionRepository.confirmInternalTransfer(view.buildTransaction())
                .observeOn(AndroidSchedulers.mainThread());
        // Success needs no action here; only errors are passed on to the view.
        addDisposable(observable.subscribeWith(RxCallbacks.completableWithError(this, view, () -> {
        }, view::onPaymentError)));
    }

    /********************************************************************************
     * Submit the transfer and pass the returned challenge details to the view
     ********************************************************************************/
    void submitTransfer() {
        // Disposes the subscriptions tracked so far before submitting, so earlier requests such as
        // a pending lookup do not deliver results during the submission.
        disposeDisposables();

        Observable<Pair<Long, Integer>> observable = transactionRepository.submitInternalTransfer(view.buildTransaction())
                .observeOn(AndroidSchedulers.mainThread());
        // The pair's first and second values are passed in that order to onChallengeTypeSelected.
        addDisposable(observable.subscribeWith(RxCallbacks.maybeWithError(this, view
                , (Pair<Long, Integer> pair) -> view.onChallengeTypeSelected(pair.first, pair.second)
                , view::onPaymentError)));
    }

    /************************************************************************************************
     * Look up the recipient account by the entered account number
     ********************************************************************************************/
    void lookupRecipient() {
        // The lookup runs inside attachListener and reads the account and the input from the view
        // each time it runs.
        attachListener(v -> {
            CustomerAccount account = view.getSelectedAccount();
            String recipient = view.getRecipientInput();
            // Without a source account or any input, nothing is requested and the view receives no
            // callback.
            if (account == null || TextUtils.isEmpty(recipient)) {
                return;
            }
            Single<RecipientAccount> observable = transactionRepository.getRecipientAccount(account.getId(), recipient)
                    .observeOn(AndroidSchedulers.mainThread());
            addDisposable(observable.subscribeWith(RxCallbacks.singleWithError(this, view, view::onRecipientFound,
                    e -> view.showRecipientError(resources.getString(R.string.beneficiary_not_found_by_account)))));

        });
    }

    private void loadAccounts() {
        attachListener(v -> {
            if (!view.isPaymentPending()) { // load the account only while none is selected yet
                Observable<? extends CustomerAccount> observable = accountRepository.getMasterAccount()
                        .observeOn(AndroidSchedulers.mainThread());
                // Only the success callback is given here, and the loaded account is passed to
                // onSourceAccountSelected.
                addDisposable(observable.subscribeWith(RxCallbacks.maybe(this, view, view::onSourceAccountSelected)));
            }
        });
    }

    /**
     * The view contract this presenter needs on top of PaymentView; the activity implements it.
     */
    interface InternalPaymentView extends PaymentView {

        String getRecipientInput();

        CustomerAccount getSelectedAccount();

        void onRecipientFound(RecipientAccount account);

        void showRecipientError(String message);

        InternalTransaction buildTransaction();
    }
}
