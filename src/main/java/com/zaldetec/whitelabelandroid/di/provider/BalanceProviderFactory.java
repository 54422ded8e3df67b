/*
 * Supplies the converter that merges a Balance into a CardInfo, taken from
 * ApplicationComponent.cardInfoMerger(). get() goes through provideInstance to the proxy, which
 * calls the component each time because nothing is cached.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.ui.CardInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BalanceProviderFactory implements Factory<ConverterWithArg<Balance, CardInfo, CardInfo>> {
  private final ApplicationComponent module;

  public BalanceProviderFactory(ApplicationComponent module) {
    this.module = module;
  }

  @Override
  public ConverterWithArg<Balance, CardInfo, CardInfo> get() {
    return provideInstance(module);
  }

  public static ConverterWithArg<Balance, CardInfo, CardInfo> provideInstance(ApplicationComponent module) {
    return proxyProvideBalance(module);
  }

  public static BalanceProviderFactory create(ApplicationComponent module) {
    return new BalanceProviderFactory(module);
  }

  /**
   * Proxies {@link ApplicationComponent#cardInfoMerger()}.
   */
  public static ConverterWithArg<Balance, CardInfo, CardInfo> proxyProvideBalance(ApplicationComponent instance) {
    ConverterWithArg<Balance, CardInfo, CardInfo> merger = instance.cardInfoMerger();
    // A null from cardInfoMerger() throws a NullPointerException with this message here.
    Preconditions.checkNotNull(merger, "Cannot return null from a non-@Nullable @Provides method");
    return merger;
  }
}
