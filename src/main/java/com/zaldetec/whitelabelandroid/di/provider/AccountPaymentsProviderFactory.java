/*
 * Supplies the converter that combines a list of AccountPayment with an AccountInfo into
 * AccountData, taken from ApplicationComponent.accountPaymentsMerger(). The path is get() to
 * provideInstance to the proxy, and create() only wraps the component. No result is cached, so
 * each get() asks the component again.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountData;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AccountPaymentsProviderFactory implements Factory<ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData>> {
  private final ApplicationComponent module;

  public AccountPaymentsProviderFactory(ApplicationComponent module) {
    this.module = module;
  }

  @Override
  public ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData> get() {
    return provideInstance(module);
  }

  public static ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData> provideInstance(ApplicationComponent module) {
    return proxyProvideAccountPayments(module);
  }

  public static AccountPaymentsProviderFactory create(ApplicationComponent module) {
    return new AccountPaymentsProviderFactory(module);
  }

  /**
   * Proxies {@link ApplicationComponent#accountPaymentsMerger()}.
   */
  public static ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData> proxyProvideAccountPayments(ApplicationComponent instance) {
    ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData> merger = instance.accountPaymentsMerger();
    // A null merger fails here with a NullPointerException carrying this message, instead of
    // reaching the injection site.
    Preconditions.checkNotNull(merger, "Cannot return null from a non-@Nullable @Provides method");
    return merger;
  }
}
