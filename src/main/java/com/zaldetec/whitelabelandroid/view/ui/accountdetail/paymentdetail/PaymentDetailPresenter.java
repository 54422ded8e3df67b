/*
 * Loads the detailed record for the payment the view was opened with and hands it to the view. On
 * each attachView call it reads the payment and the account number from the view and requests the
 * detail from the interactor. It shows loading when the subscription starts and delivers the
 * result on the Android main thread. The subscriber is also passed to addDisposable from the base
 * presenter. When the view reports a click, onPaymentLoaded maps the detail and the original
 * payment into title and value rows for sharing.
 */
package com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail;

import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.payments.DetailAccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.ui.TitleDescription;
import com.zaldetec.whitelabelandroid.data.repository.AccountPaymentInteractor;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * Presenter for the payment detail screen.
 *
 */
public class PaymentDetailPresenter extends BasePresenter2<PaymentDetailPresenter.PaymentDetailView> {
  
  private final AccountPaymentInteractor paymentRepository;
  /**
   * Turns a detail record plus its source payment into the rows shown on the listing screen.
   */
  private final ConverterWithArg<DetailAccountPayment, AccountPayment, List<TitleDescription>> detailsMapper;
  
  public PaymentDetailPresenter(AccountPaymentInteractor paymentRepository,
                                ConverterWithArg<DetailAccountPayment, AccountPayment, List<TitleDescription>> detailsMapper) {
    this.paymentRepository = paymentRepository;
    this.detailsMapper = detailsMapper;
  }
  
  private void runPendingActions() {
    AccountPayment accountPayment = view.getAccountPayment();
    String accountNumber = view.getAccountNumber();
    // Both values are required; if either is missing, no request is made and the view keeps its
    // initial state.
    if (accountPayment != null && accountNumber != null) {
      // Results are moved to the main thread so showPayment can update views; showLoading runs
      // when the subscription starts, before any result arrives.
      Single<? extends DetailAccountPayment> single = paymentRepository.getAccountPaymentDetail(accountNumber, accountPayment.id)
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(disposable -> view.showLoading());
      
      ViewErrorDisposableObserver<DetailAccountPayment> callback =
          RxCallbacks.single(this, view, view::showPayment);
      
      single.subscribe(callback);
      addDisposable(callback);
    }
  }
  
  @Override
  public void attachView(PaymentDetailView view) {
    super.attachView(view);
    // This runs on every attach, so reattaching starts a fresh request.
    runPendingActions();
  }
  
  public void onPaymentLoaded(DetailAccountPayment detaildetailPayment) {
    AccountPayment accountPayment = view.getAccountPayment();
    // Pairs the given detail with the payment the view was opened with; the mapper's rows go
    // straight back to the view.
    view.shareDetails(detailsMapper.convertWith(detaildetailPayment, accountPayment));
  }
  
  /**
   * The contract the activity fulfils: two accessors supply the launch data, and three callbacks
   * receive the loading, result and share events.
   */
  public interface PaymentDetailView extends MvpView {
    void showPayment(DetailAccountPayment payment);
    
    void showLoading();
    
    String getAccountNumber();
    
    void shareDetails(List<TitleDescription> details);
    
    AccountPayment getAccountPayment();
  }
  
}
