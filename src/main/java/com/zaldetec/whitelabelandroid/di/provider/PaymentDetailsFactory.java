/*
 * Supplies a converter for Dagger that turns a DetailAccountPayment plus an AccountPayment into a
 * list of TitleDescription rows. get() resolves the StringProvider and passes it to
 * ApplicationComponent.detailPaymentMapper, then rejects a null result, so the converter is built
 * around whichever StringProvider the provider returns at that moment.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;
import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.payments.DetailAccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.ui.TitleDescription;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.List;

public final class PaymentDetailsFactory implements Factory<ConverterWithArg<DetailAccountPayment, AccountPayment, List<TitleDescription>>> {
  private final ApplicationComponent module;

  /**
   * Resolved on every get(), before detailPaymentMapper is called, so a new converter can capture
   * a different StringProvider each time.
   */
  private final Provider<StringProvider> repositoryProvider;

  public PaymentDetailsFactory(ApplicationComponent module,
      Provider<StringProvider> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static PaymentDetailsFactory create(ApplicationComponent module,
      Provider<StringProvider> repositoryProvider) {
    return new PaymentDetailsFactory(module, repositoryProvider);
  }

  public static ConverterWithArg<DetailAccountPayment, AccountPayment, List<TitleDescription>> provideProxy(
      ApplicationComponent instance, Provider<StringProvider> repositoryProvider) {
    // Resolving the StringProvider here keeps provideDetailPayments usable on its own with an
    // already-resolved instance.
    return provideDetailPayments(instance, repositoryProvider.get());
  }

  public static ConverterWithArg<DetailAccountPayment, AccountPayment, List<TitleDescription>> provideDetailPayments(
      ApplicationComponent instance, StringProvider repository) {
    // checkNotNull throws NullPointerException with this message if detailPaymentMapper returns
    // null.
    return Preconditions.checkNotNull(instance.detailPaymentMapper(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConverterWithArg<DetailAccountPayment, AccountPayment, List<TitleDescription>> get() {
    return provideProxy(module, repositoryProvider);
  }
}
