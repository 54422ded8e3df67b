/*
 * A Dagger factory that builds PaymentDetailPresenter from two providers, one for the payment
 * interactor and one for the detail-to-rows mapper. create only stores the providers. Each get
 * call goes through createInstance, which asks both providers for a value and constructs a new
 * presenter, so every get returns a distinct presenter instance.
 */
package com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail;

import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.payments.DetailAccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.ui.TitleDescription;
import com.zaldetec.whitelabelandroid.data.repository.AccountPaymentInteractor;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

public final class PaymentDetailPresenterFactory implements Factory<PaymentDetailPresenter> {
  
  /**
   * Held as providers so values are requested on each get rather than once at construction.
   */
  private final Provider<AccountPaymentInteractor> repositoryProvider;
  
  private final Provider<ConverterWithArg<DetailAccountPayment, AccountPayment, List<TitleDescription>>> mapperProvider;
  
  public PaymentDetailPresenterFactory(
      Provider<AccountPaymentInteractor> repositoryProvider,
      Provider<ConverterWithArg<DetailAccountPayment, AccountPayment, List<TitleDescription>>> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }
  
  public static PaymentDetailPresenterFactory create(
      Provider<AccountPaymentInteractor> repositoryProvider,
      Provider<ConverterWithArg<DetailAccountPayment, AccountPayment, List<TitleDescription>>> mapperProvider) {
    return new PaymentDetailPresenterFactory(repositoryProvider, mapperProvider);
  }
  
  public static PaymentDetailPresenter createInstance(
      Provider<AccountPaymentInteractor> repositoryProvider,
      Provider<ConverterWithArg<DetailAccountPayment, AccountPayment, List<TitleDescription>>> mapperProvider) {
    // The providers are queried in constructor argument order: interactor first, then mapper.
    return new PaymentDetailPresenter(repositoryProvider.get(), mapperProvider.get());
  }
  
  @Override
  public PaymentDetailPresenter get() {
    return createInstance(repositoryProvider, mapperProvider);
  }
}
