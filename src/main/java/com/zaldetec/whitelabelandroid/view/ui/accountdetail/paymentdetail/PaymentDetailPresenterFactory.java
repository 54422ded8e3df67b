package com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail;

import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.payments.DetailAccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.ui.TitleDescription;
import com.zaldetec.whitelabelandroid.data.repository.AccountPaymentInteractor;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;

import f.a.c_2;

import g.a.a;

import java.util.List;

/**
 * Builds a PaymentDetailPresenter from two providers. It fetches new dependencies from them on
 * every get().
 */
public final class PaymentDetailPresenterFactory implements c_2<PaymentDetailPresenter> {
  
  private final a<AccountPaymentInteractor> repositoryProvider;
  
  private final a<ConverterWithArg<DetailAccountPayment, AccountPayment, List<TitleDescription>>> mapperProvider;
  
  public PaymentDetailPresenterFactory(
      a<AccountPaymentInteractor> repositoryProvider,
      a<ConverterWithArg<DetailAccountPayment, AccountPayment, List<TitleDescription>>> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }
  
  public static PaymentDetailPresenterFactory create(
      a<AccountPaymentInteractor> repositoryProvider,
      a<ConverterWithArg<DetailAccountPayment, AccountPayment, List<TitleDescription>>> mapperProvider) {
    return new PaymentDetailPresenterFactory(repositoryProvider, mapperProvider);
  }
  
  /**
   * Each provider's get() is called once per presenter created.
   */
  public static PaymentDetailPresenter createInstance(
      a<AccountPaymentInteractor> repositoryProvider,
      a<ConverterWithArg<DetailAccountPayment, AccountPayment, List<TitleDescription>>> mapperProvider) {
    return new PaymentDetailPresenter(repositoryProvider.get(), mapperProvider.get());
  }
  
  @Override
  public PaymentDetailPresenter get() {
    return createInstance(repositoryProvider, mapperProvider);
  }
}
