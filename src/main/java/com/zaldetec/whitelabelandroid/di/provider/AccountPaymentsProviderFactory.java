package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountData;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountInfo;

import f.a.c_2;
import f.a.g_2;

import java.util.List;

/**
 * Provider for the converter that merges a list of account payments with account info into account
 * data; each get call asks the module again, with no caching.
 */
public final class AccountPaymentsProviderFactory implements c_2<ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData>> {
  private final TransferMappers module;

  public AccountPaymentsProviderFactory(TransferMappers module) {
    this.module = module;
  }

  @Override
  public ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData> get() {
    return provideInstance(module);
  }

  public static ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData> provideInstance(TransferMappers module) {
    return proxyProvideAccountPayments(module);
  }

  public static AccountPaymentsProviderFactory create(TransferMappers module) {
    return new AccountPaymentsProviderFactory(module);
  }

  /**
   * Proxies {@link TransferMappers#accountPaymentsMerger()}.
   */
  public static ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData> proxyProvideAccountPayments(TransferMappers instance) {
    ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData> merger = instance.accountPaymentsMerger();
    // Fails fast when the module returns null, since the binding is not declared nullable.
    g_2.a(merger, "Cannot return null from a non-@Nullable @Provides method");
    return merger;
  }
}
