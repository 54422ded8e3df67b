package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.ui.CardInfo;

import f.a.c_2;
import f.a.g_2;

/**
 * Provider for the converter that merges a balance into card info; each get call asks the module
 * again.
 */
public final class BalanceProviderFactory implements c_2<ConverterWithArg<Balance, CardInfo, CardInfo>> {
  private final TransferMappers module;

  public BalanceProviderFactory(TransferMappers module) {
    this.module = module;
  }

  @Override
  public ConverterWithArg<Balance, CardInfo, CardInfo> get() {
    return provideInstance(module);
  }

  public static ConverterWithArg<Balance, CardInfo, CardInfo> provideInstance(TransferMappers module) {
    return proxyProvideBalance(module);
  }

  public static BalanceProviderFactory create(TransferMappers module) {
    return new BalanceProviderFactory(module);
  }

  /**
   * Proxies {@link TransferMappers#cardInfoMerger()}.
   */
  public static ConverterWithArg<Balance, CardInfo, CardInfo> proxyProvideBalance(TransferMappers instance) {
    ConverterWithArg<Balance, CardInfo, CardInfo> merger = instance.cardInfoMerger();
    // Fails fast on a null merger because the binding is not nullable.
    g_2.a(merger, "Cannot return null from a non-@Nullable @Provides method");
    return merger;
  }
}
