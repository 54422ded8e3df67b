package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.response.AccountInfoResponse;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountInfo;

import f.a.c_2;
import f.a.g_2;

/**
 * Provider for the converter that merges an account info response into existing account info; no
 * instance is cached here.
 */
public final class AccountInfoProviderFactory implements c_2<ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo>> {
  private final TransferMappers module;

  public AccountInfoProviderFactory(TransferMappers module) {
    this.module = module;
  }

  @Override
  public ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo> get() {
    return provideInstance(module);
  }

  public static ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo> provideInstance(TransferMappers module) {
    return proxyProvideAccountInfo(module);
  }

  public static AccountInfoProviderFactory create(TransferMappers module) {
    return new AccountInfoProviderFactory(module);
  }

  /**
   * Proxies {@link TransferMappers#accountInfoMerger()}.
   */
  public static ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo> proxyProvideAccountInfo(TransferMappers instance) {
    ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo> merger = instance.accountInfoMerger();
    // Fails fast on a null merger because the binding is not nullable.
    g_2.a(merger, "Cannot return null from a non-@Nullable @Provides method");
    return merger;
  }
}
