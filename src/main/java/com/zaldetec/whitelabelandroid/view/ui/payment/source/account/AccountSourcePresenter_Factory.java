/*
 * Dagger factory that builds a new AccountSourcePresenter on each get, taking a
 * CustomerAccountsUseCase and a TwoFactorUseCase from the providers at that moment. create wraps
 * the two providers; newInstance resolves them and calls the constructor in that argument order.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.account;

import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSourcePresenter_Factory implements Factory<AccountSourcePresenter> {
  private final Provider<CustomerAccountsUseCase> repositoryProvider;

  private final Provider<TwoFactorUseCase> schedulerProvider;

  public AccountSourcePresenter_Factory(Provider<CustomerAccountsUseCase> repositoryProvider,
      Provider<TwoFactorUseCase> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static AccountSourcePresenter_Factory create(
      Provider<CustomerAccountsUseCase> repositoryProvider,
      Provider<TwoFactorUseCase> schedulerProvider) {
    return new AccountSourcePresenter_Factory(repositoryProvider, schedulerProvider);
  }

  /**
   * The providers are resolved here, not when the factory is created, so each presenter gets what
   * the providers supply at call time.
   */
  public static AccountSourcePresenter newInstance(
      Provider<CustomerAccountsUseCase> repository, Provider<TwoFactorUseCase> scheduler) {
    return new AccountSourcePresenter(repository.get(), scheduler.get());
  }

  @Override
  public AccountSourcePresenter get() {
    return newInstance(repositoryProvider, schedulerProvider);
  }
}
