/*
 * Converts a DetailAccountPayment and an AccountPayment into display rows by delegating to
 * ApplicationComponent.detailPaymentRows. It holds a StringProvider, so unlike the singleton
 * mappers it is built per instance.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;
import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.payments.DetailAccountPayment;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.presenter.Converters;

public final class PaymentDetailsMapper implements ConverterWithArg {
  /**
   * Passed through to detailPaymentRows on every conversion; it is fixed at construction.
   */
  private final StringProvider repository;

  public PaymentDetailsMapper(StringProvider repository) {
    this.repository = repository;
  }

  @Override
  public final Object convertWith(Object o, Object o1) {
    // The arguments must be a DetailAccountPayment and an AccountPayment, or the cast throws
    // ClassCastException.
    return ApplicationComponent.detailPaymentRows(repository, (DetailAccountPayment) o, (AccountPayment) o1);
  }

  @Override
  public Object convert(Object object) {
    return Converters.convertWithoutArg(this, object);
  }
}
