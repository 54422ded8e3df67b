/*
 * Supplies the account-info merger converter by asking ApplicationComponent for it. get() goes
 * through provideInstance to the proxy, which calls accountInfoMerger() and rejects a null result.
 * Nothing is cached here, so every get() calls the component method again, and create() only wraps
 * the component.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.response.AccountInfoResponse;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountInfoProviderFactory implements Factory<ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo>> {
  private final ApplicationComponent module;

  public AccountInfoProviderFactory(ApplicationComponent module) {
    this.module = module;
  }

  @Override
  public ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo> get() {
    return provideInstance(module);
  }

  public static ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo> provideInstance(ApplicationComponent module) {
    return proxyProvideAccountInfo(module);
  }

  public static AccountInfoProviderFactory create(ApplicationComponent module) {
    return new AccountInfoProviderFactory(module);
  }

  /**
   * Proxies {@link ApplicationComponent#accountInfoMerger()}.
   */
  public static ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo> proxyProvideAccountInfo(ApplicationComponent instance) {
    ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo> merger = instance.accountInfoMerger();
    // checkNotNull throws a NullPointerException with this message when the component returns
    // null, so consumers never receive a null merger.
    Preconditions.checkNotNull(merger, "Cannot return null from a non-@Nullable @Provides method");
    return merger;
  }
}
