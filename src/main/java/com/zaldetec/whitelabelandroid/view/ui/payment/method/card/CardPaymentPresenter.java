/*
 * Drives the card top-up flow for a CardPaymentView. On binding it loads the master account unless
 * the view already holds one. submitPayment() sends the transaction the view builds and passes
 * back a challenge type. requestChallenge and the three-argument submitPayment then fetch the
 * challenge and complete the payment. Each subscription observes on the main thread and is
 * registered with addDisposable.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.card;

import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TransferInteractor;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.CardTransaction;
import com.zaldetec.whitelabelandroid.payment.transfer.BasePaymentPresenter;
import com.zaldetec.whitelabelandroid.payment.transfer.PaymentView;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorCompletableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;

import androidx.core.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CardPaymentPresenter extends BasePaymentPresenter<CardPaymentPresenter.CardPaymentView> {

  /**
   * The one addition to PaymentView is building the transaction from the form.
   */
  interface CardPaymentView extends PaymentView {
    CardTransaction buildCardTransaction();
  }

  private final CustomerAccountsUseCase accountRepository;
  private final TransferInteractor transferRepository;

  public CardPaymentPresenter(
      CustomerAccountsUseCase accountRepository,
      TransferInteractor transferRepository,
      RequestOptions requestOptions, SecureStorage secureStorage) {
    super(requestOptions, transferRepository, secureStorage);

    this.accountRepository = accountRepository;
    this.transferRepository = transferRepository;
  }

  /**
   * The work is wrapped in attachListener. The pending check runs when the action fires, not when
   * it is attached, so an account picked in the meantime is not overwritten by the master account.
   */
  private void loadSourceAccount() {
    attachListener(ignoredAction -> {
      if (!view.isPaymentPending()) {
        Observable<? extends CustomerAccount> observable = accountRepository.getMasterAccount()
            .observeOn(AndroidSchedulers.mainThread());
        ViewErrorObserver observer = RxCallbacks.maybe(this, view, view::onSourceAccountSelected);
        observable.subscribe(observer);
        addDisposable(observer);
      }
    });
  }

  @Override
  public void runPendingActions() {
    //nothing
  }

  /**
   * The view is bound before loadSourceAccount so that the listener can reach it.
   */
  @Override
  public void bindView(CardPaymentView view) {
    super.bindView(view);
    loadSourceAccount();
  }

  /**
   * The response alone is passed on together with the applicationId it was requested for; failures
   * go to showThrowable.
   */
  @Override public void requestChallenge(long applicationId, String executionId) {
    Single<ChallengeResponse> single = transferRepository.requestCardChallenge(applicationId, executionId)
        .observeOn(AndroidSchedulers.mainThread());
    ViewErrorDisposableObserver<ChallengeResponse> observer = RxCallbacks.singleWithError(this, view,
        (ChallengeResponse response) -> view.onChallengeResponse(response, applicationId), view::showThrowable);
    single.subscribe(observer);
    addDisposable(observer);
  }

  /**
   * Earlier subscriptions are disposed before the new one is added, so the new observer is not
   * caught by that disposal. The emitted pair is split into its Long and Integer and passed to
   * onChallengeTypeSelected; errors go to onPaymentError.
   */
  void submitPayment() {
    disposeDisposables();
    Observable<Pair<Long, Integer>> observable = transferRepository.submitCardTransfer(view.buildCardTransaction())
        .observeOn(AndroidSchedulers.mainThread());
    ViewErrorObserver observer = RxCallbacks.maybeWithError(this, view,
        (Pair<Long, Integer> challenge) -> view.onChallengeTypeSelected(challenge.first, challenge.second),
        view::onPaymentError);
    observable.subscribe(observer);
    addDisposable(observer);
  }

  /**
   * The validation UI is dismissed before the call starts. Success goes to onPaymentConfirmed;
   * failure goes to onChallengeError with the same applicationId, so the view can tell which
   * attempt failed.
   */
  @Override public void submitPayment(long applicationId, String callbackId, boolean isLeaveScreen) {
    view.onValidationDismissed();
    Completable completable = transferRepository.payCard(applicationId, callbackId, isLeaveScreen)
        .observeOn(AndroidSchedulers.mainThread());
    ViewErrorCompletableObserver observer = RxCallbacks.completableWithError(this, view, view::onPaymentConfirmed, (e) -> {
      view.onChallengeError(applicationId, e);
    });
    completable.subscribe(observer);
    addDisposable(observer);
  }
}
