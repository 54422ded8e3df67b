/*
 * Builds AccountsPresenter for Dagger. The factory keeps the two providers, and each get passes
 * through provideInstance. provideInstance calls get on both providers and constructs a new
 * presenter from the results.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.accounts;

import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsPresenterFactory implements Factory<AccountsPresenter> {
  /**
   * Supplies the accounts use case each time a presenter is built.
   */
  private final Provider<CustomerAccountsUseCase> accountRepositoryProvider;

  private final Provider<ProfileInteractor> verificationRepositoryProvider;

  public AccountsPresenterFactory(Provider<CustomerAccountsUseCase> accountRepositoryProvider, Provider<ProfileInteractor> verificationRepositoryProvider) {  
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.verificationRepositoryProvider = verificationRepositoryProvider;
  }

  /**
   * Static entry point that only wraps the two providers; nothing is fetched until get is called.
   */
  public static AccountsPresenterFactory create(Provider<CustomerAccountsUseCase> accountRepositoryProvider, Provider<ProfileInteractor> verificationRepositoryProvider) {  
    return new AccountsPresenterFactory(accountRepositoryProvider, verificationRepositoryProvider);
  }

  public static AccountsPresenter provideInstance(Provider<CustomerAccountsUseCase> accountRepositoryProvider, Provider<ProfileInteractor> verificationRepositoryProvider) {  
    // Nothing is cached here, so each call yields a separate presenter instance.
    return new AccountsPresenter(accountRepositoryProvider.get(), verificationRepositoryProvider.get());
  }

  @Override
  public AccountsPresenter get() {  
    return provideInstance(accountRepositoryProvider, verificationRepositoryProvider);
  
  }
}
