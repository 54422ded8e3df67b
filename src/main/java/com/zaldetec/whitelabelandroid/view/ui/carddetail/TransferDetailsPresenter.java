/*
 * Drives the card details screen. On attach it requests the card balance, the customer accounts
 * and the first page of card transfers. It also answers further view requests such as challenges,
 * receipts, signed tokens and two-factor status. Each request is a Single from a use case,
 * observed on the Android main thread and handed to an RxCallbacks observer that calls back into
 * the view; it is then registered with addDisposable. Transfers pass through a BehaviorSubject
 * that views subscribe to in bindView, so a rebound view gets the latest list. A view must be set
 * before any card request, because each one reads the card id from view.getCard().
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail;

import android.view.Menu;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.RSAKey;
import com.zaldetec.whitelabelandroid.api.model.response.Account2FAInfo;
import com.zaldetec.whitelabelandroid.api.model.response.CardDetailsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.pojo.CardTransfer;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;
import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorObserver;
import com.zaldetec.whitelabelandroid.presenter.ConditionalView;
import com.zaldetec.whitelabelandroid.util.CalendarDate;
import com.zaldetec.whitelabelandroid.util.TokenUtils;
import com.zaldetec.whitelabelandroid.view.base.BaseAccessPresenter;

import androidx.core.util.Pair;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * The view contract is the nested TransferDetailsView, and the base class also receives the
 * two-factor use case.
 */
public class TransferDetailsPresenter
       extends BaseAccessPresenter<TransferDetailsPresenter.TransferDetailsView> {

  private final CardUseCase           cardRepository;
  private final CustomerAccountsUseCase accountRepository;
  private final TwoFactorUseCase      twoFactorRepository;
  private final SecureStorage     sessionManager;
  private final RequestOptions keyProvider;

  /**
   * Holds the latest transfer list. Clear loads replace it, paged loads append to it, and it
   * replays its last value to each new subscriber.
   */
  private final BehaviorSubject<List<CardTransfer>> transactionsSubject = BehaviorSubject.create();

  /**
   * The date range of the last transfer load. loadTransactions overwrites both fields, so
   * reloadTransactions repeats the range last chosen.
   */
  CalendarDate toDate;
  CalendarDate fromDate;

  public TransferDetailsPresenter(CardUseCase cardRepository,
                                  CustomerAccountsUseCase accountRepository,
                                  TwoFactorUseCase twoFactorRepository,
                                  SecureStorage sessionManager,
                                  RequestOptions keyProvider) {

    // The base presenter gets the two-factor use case, and this class also keeps its own reference
    // for the status checks below.
    super(twoFactorRepository);

    // The default range runs from the first day of the current month to today, read from the
    // device clock when the presenter is built.
    fromDate = defaultFromDate();
    toDate = defaultToDate();

    this.cardRepository = cardRepository;
    this.accountRepository = accountRepository;

    this.twoFactorRepository = twoFactorRepository;

    this.sessionManager = sessionManager;

    this.keyProvider    = keyProvider;
  }

  @Override public void destroy() {

    // Completing the subject first sends onComplete to bound views. A load that finishes after
    // this calls onNext on a completed subject, which RxJava ignores.
    transactionsSubject.onComplete();

    super.destroy();
  }

  public CalendarDate getFromDate() {

    return fromDate;
  }

  // With clear set the loaded page replaces the list, otherwise it is appended.
  void loadTransactions(int page, int limit, boolean clear,
                        CalendarDate fromDate, CalendarDate toDate) {

    // The loading indicator is shown only when a view is attached, but the card id below is read
    // from view either way.
    if (isViewAttached()) {

      view.showLoading();
    }

    long cardId = view.getCard().getId();

    // The range is stored before the request is made, so it is kept even when the load fails.
    this.fromDate = fromDate;
    this.toDate   = toDate;

    // CalendarDate months are zero-based like Calendar.MONTH, which the defaults read them from.
    // So day 1 with month 0 becomes 01.01 of that year once formatted, and this constructor sets
    // the time to midnight.
    Calendar c = new GregorianCalendar(fromDate.getYear(), fromDate.getMonth(), fromDate.getDay());

    Date fromTime = c.getTime();

    // The same calendar is reused: set changes only year, month and day, so the end date also
    // stays at midnight.
    c.set(toDate.getYear(), toDate.getMonth(), toDate.getDay());

    Date toTime = c.getTime();

    // Both ends are sent as dd.MM.yyyy strings. For example, day 5 with month index 2 becomes
    // 05.03 followed by the four-digit year.
    SimpleDateFormat sdf =
      new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    String toDateFormatted = sdf.format(toTime);

    String fromDateFormatted = sdf.format(fromTime);

    // page and limit pass straight through; attachView uses page 1 and limit 10.
    Single<List<CardTransfer>> transactions =
      cardRepository.getCardTransactions(cardId,
                                         page,
                                         limit,
                                         fromDateFormatted,
                                         toDateFormatted)
                    .observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer =
      RxCallbacks
        .singleWithError(this,
                            view,
                            (List<CardTransfer> transfers) -> {

                              // Example: with 10 items already held, a clear load of 10 emits just
                              // those 10, while an append load emits all 20.
                              if (clear) {

                                transactionsSubject.onNext(transfers);
                              }
                              else {

                                mergeTransfers(transfers);
                              }
                            },
                            (Throwable t) -> {

                              // On failure the subject keeps its previous list, and only the error
                              // state is shown.
                              view.showTransactionsError();
                            });

    transactions.subscribe(observer);

    // Registered so the base presenter can dispose the request if the screen goes away first.
    addDisposable(observer);
  }

  // Appends the page to the transfers already held by the subject and emits the whole list.
  private void mergeTransfers(List<CardTransfer> transfers) {

    // getValue is null until a first list has been emitted.
    List<CardTransfer> existingTransfers = transactionsSubject.getValue();

    // When nothing has been loaded yet, the page itself becomes the list.
    if (existingTransfers != null) {

      // addAll writes into the very list instance held by the subject and already delivered to
      // views. The re-emitted list is that same object, grown by the page.
      existingTransfers.addAll(transfers);

      transfers = existingTransfers;
    }

    transactionsSubject.onNext(transfers);
  }

  public CalendarDate getToDate() {

    return toDate;
  }

  void submitAction(String action) {

    // The label from RequestOptions goes along with the action when requesting a card reference.
    String label = keyProvider.getLabel();

    Single<String> reference =
      cardRepository.getCardReference(action, label)
                    .observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer =
      RxCallbacks
        .singleWithError(this,
                            view,
                            view::showActionResult,
                            e -> view.showError(e));

    // The result text goes to showActionResult, and errors go to showError with the throwable.
    reference.subscribe(observer);

    addDisposable(observer);
  }

  @Override public void bindView(TransferDetailsView transferDetailsView) {

    super.bindView(transferDetailsView);

    // The subject replays its last list at once if it has one. The subscription is tracked with
    // addViewDisposable, apart from the request disposables.
    Observable<List<CardTransfer>> transactions =
      transactionsSubject.observeOn(AndroidSchedulers.mainThread());

    ViewErrorObserver observer =
      RxCallbacks
        .maybe(this, transferDetailsView, transferDetailsView::showTransfers);

    transactions.subscribe(observer);

    addViewDisposable(observer);
  }

  @Override public void attachView(TransferDetailsView transferDetailsView) {

    super.attachView(transferDetailsView);

    // These three requests start in this order, but each has its own observer, so their results
    // can arrive in any order.
    loadBalance();

    loadAccounts();

    // Starts at page 1 with 10 items and clear set, using the stored date range and replacing any
    // list already held.
    reloadTransactions(1, 10, true);
  }

  void submitSignedRequest(String reference) {

    String label = keyProvider.getLabel();

    // Makes the same repository call as submitAction, but the result goes to showSubmitResult
    // instead.
    Single<String> token =
      cardRepository.getCardReference(reference, label)
                    .observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer =
      RxCallbacks
        .singleWithError(this,
                            view,
                            view::showSubmitResult,
                            e -> view.showError(e));

    token.subscribe(observer);

    addDisposable(observer);
  }

  void confirmSignedRequest(String token) {

    String signedToken;

    try {

      // RSAKey.parse reads the stored user secret as a JSON Web Key, and it throws
      // java.text.ParseException on bad input; signing can throw JOSEException. The key, the
      // literal "action" and the token are passed to TokenUtils.createJwt.
      signedToken =
        TokenUtils.createJwt(RSAKey.parse(sessionManager.getUserSecret().get()),
                                      "action",
                                      token);
    }
    catch (JOSEException | ParseException e) {

      // On failure the request is still sent, with a null signed token.
      signedToken = null;

      e.printStackTrace();
    }

    // getCardToken receives both the raw token and its signed form.
    Single<String> reference =
      cardRepository.getCardToken(token, signedToken)
                    .observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer =
      RxCallbacks
        .singleWithError(this,
                            view,
                            view::showActionResult,
                            view::showError);

    reference.subscribe(observer);

    addDisposable(observer);
  }

  void load2FAStatus() {

    // zip waits for both two-factor requests and pairs the account info with the master-device
    // flag. If either request fails, no pair is built.
    Single<Pair<OptionalValue<Account2FAInfo>, Boolean>> status =
      Single.zip(twoFactorRepository.getAccount2FAInfo(),
               twoFactorRepository.isMasterDeviceEnabled(),
               Pair::create)
            .observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer =
      RxCallbacks
        .single(this, view, (Pair<OptionalValue<Account2FAInfo>, Boolean> item) -> {

          // The device is shown only when info is present and enabled; missing or disabled info
          // both lead to showNoTwoFactor.
          if (item.first.isPresent() && item.first.get().getEnabled()) {

            view.showTwoFactorDevice(item.second,
                                     item.first.get().getDeviceName());
          }
          else {

            view.showNoTwoFactor();
          }
        });

    status.subscribe(observer);

    addDisposable(observer);
  }

  void check2FAStatus() {

    Single<Pair<OptionalValue<Account2FAInfo>, Boolean>> status =
      Single.zip(twoFactorRepository.getAccount2FAInfo(),
               twoFactorRepository.isMasterDeviceEnabled(),
               Pair::create)
            .observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer =
      RxCallbacks
        .single(this, view, (Pair<OptionalValue<Account2FAInfo>, Boolean> item) -> {

          // Makes the same check as load2FAStatus but reports through showTwoFactorStatus.
          if (item.first.isPresent() && item.first.get().getEnabled()) {

            view.showTwoFactorStatus(item.second,
                                     item.first.get().getDeviceName());
          }
          else {

            view.showNoTwoFactor();
          }
        });

    status.subscribe(observer);

    addDisposable(observer);
  }

  void populateMenu(Menu menu) {

    Single<Pair<OptionalValue<Account2FAInfo>, Boolean>> status =
      Single.zip(twoFactorRepository.getAccount2FAInfo(),
               twoFactorRepository.isMasterDeviceEnabled(),
               Pair::create)
            .observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer =
      RxCallbacks
        .singleWithError(this,
                            view,
                            (Pair<OptionalValue<Account2FAInfo>, Boolean> item) -> {

                              // The enabled flag is not tested here. Any present info passes the
                              // whole pair to the view, and empty info reports a menu error with a
                              // null throwable.
                              if (item.first != null && !item.first.isEmpty()) {

                                view.showMenuWithTwoFactor(menu, item);
                              }
                              else {

                                view.showMenuError(menu, null);
                              }
                            },
                            error -> {

                              // A failed zip passes its throwable, so the view can tell a failure
                              // apart from missing info.
                              view.showMenuError(menu, error);
                            });

    status.subscribe(observer);

    addDisposable(observer);
  }

  void verifyChallenge(String response) {

    // The user's response is sent together with the card id, and the returned challenge goes to
    // showOtpChallenge.
    long cardId = view.getCard().getId();

    Single<ChallengeResponse> challenge =
      cardRepository.requestCardChallenge(cardId, response)
                    .observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer =
      RxCallbacks
        .singleWithError(this,
                            view,
                            view::showOtpChallenge,
                            e -> view.showError(e));

    challenge.subscribe(observer);

    addDisposable(observer);
  }

  void submitSignedChange(String reference) {

    String signedReference;

    try {

      signedReference =
        TokenUtils.createJwt(RSAKey.parse(sessionManager.getUserSecret().get()),
                                      "action",
                                      reference);
    }
    catch (JOSEException | ParseException e) {

      // Here a signing failure sends an empty string, where confirmSignedRequest sends null.
      signedReference = "";

      e.printStackTrace();
    }

    // The unsigned reference is sent together with its signature, and the result goes to
    // showSubmitResult.
    Single<String> token =
      cardRepository.getCardToken(reference, signedReference)
                    .observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer =
      RxCallbacks
        .singleWithError(this,
                            view,
                            view::showSubmitResult,
                            e -> view.showError(e));

    token.subscribe(observer);

    addDisposable(observer);
  }

  void loadCardDetails(String id) {

    long cardId = view.getCard().getId();

    // The given id is passed to getCardDetails alongside the card id.
    Single<CardDetailsResponse> result =
      cardRepository.getCardDetails(cardId, id).observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer =
      RxCallbacks.singleWithError(this,
                                                 view,
                                                 view::showCardDetails,
                                                 e -> view.showError(e));

    result.subscribe(observer);

    addDisposable(observer);
  }

  void requestChallenge(String id) {

    long cardId = view.getCard().getId();

    // Requests activation for the card with the given id, and the returned challenge is shown
    // through showChallenge.
    Single<ChallengeResponse> challenge =
      cardRepository.requestCardActivation(cardId, id)
                    .observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer =
      RxCallbacks.singleWithError(this,
                                                 view,
                                                 view::showChallenge,
                                                 e -> view.showError(e));

    challenge.subscribe(observer);

    addDisposable(observer);
  }

  public void loadAccounts() {

    Single<? extends List<CustomerAccount>> accts =
      accountRepository.getAccounts().observeOn(AndroidSchedulers.mainThread());

    // Only a success callback is given here, unlike the balance load, which has its own error
    // state.
    ViewErrorDisposableObserver observer =
      RxCallbacks.single(this, view, view::showAccounts);

    accts.subscribe(observer);

    addDisposable(observer);
  }

  void loadBalance() {

    long cardId = view.getCard().getId();

    Single<Balance> balance =
      cardRepository.getCardBalance(cardId).observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer =
      RxCallbacks.singleWithError(this,
                                                 view,
                                                 view::showBalance,
                                                 e -> view.showBalanceError());

    balance.subscribe(observer);

    addDisposable(observer);
  }

  void fetchReceipt(String action) {

    long cardId = view.getCard().getId();

    // The action string goes to getCardNumber together with the card id, and the returned text is
    // shown as the receipt.
    Single<String> receipt =
      cardRepository.getCardNumber(cardId, action).observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer =
      RxCallbacks.singleWithError(this,
                                                 view,
                                                 view::showReceipt,
                                                 e -> view.showError(e));

    receipt.subscribe(observer);

    addDisposable(observer);
  }

  void reloadTransactions(int page, int limit, boolean clear) {

    // Reuses the stored range, which before any explicit load is the constructor's default.
    loadTransactions(page, limit, clear, fromDate, toDate);
  }

  CalendarDate defaultFromDate() {

    // Gives day 1 of the current month: on the 20th of a month, the result is day 1 of that month
    // and year.
    Calendar date = new GregorianCalendar();

    int    month = date.get(Calendar.MONTH);
    int    year  = date.get(Calendar.YEAR);

    return new CalendarDate(1, month, year);
  }

  CalendarDate defaultToDate() {

    Calendar date = new GregorianCalendar();

    // Today as day, zero-based month and year, with the time of day dropped.
    int      day   = date.get(Calendar.DAY_OF_MONTH);
    int      month = date.get(Calendar.MONTH);
    int      year  = date.get(Calendar.YEAR);

    return new CalendarDate(day, month, year);
  }

  /**
   * The screen contract the presenter calls back. Each stream is observed on the main thread
   * before subscribing, so the show methods run there.
   */
  public interface TransferDetailsView extends ConditionalView {

    void showCardDetails(CardDetailsResponse details);

    void showBalance(Balance balance);

    void showError(Throwable error);

    void showChallenge(ChallengeResponse challenge);

    void showReceipt(String receipt);

    void showAccounts(List<CustomerAccount> accounts);

    void showTwoFactorDevice(boolean verified, String deviceName);

    void showTwoFactorStatus(boolean verified, String deviceName);

    void showTransfers(List<CardTransfer> transfers);

    void showTransactionsError();

    void showBalanceError();

    /**
     * Each card request reads getId() from this, so it must return a non-null card whenever a
     * request is made.
     */
    Card getCard();

    void showLoading();

    void showNoTwoFactor();

    void showOtpChallenge(ChallengeResponse challenge);

    void showMenuError(Menu menu, Throwable error);

    void showMenuWithTwoFactor(Menu menu,
                               Pair<OptionalValue<Account2FAInfo>, Boolean> status);

    void showSubmitResult(String result);

    void showActionResult(String result);
  }
}
