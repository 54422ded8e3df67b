package com.zaldetec.whitelabelandroid.view.ui.main.accounts;

import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;

import f.a.c_2;

import g.a.a;

/**
 * Builds a new presenter on every get call, taking a fresh value from each provider at that
 * moment.
 */
public final class AccountsPresenterFactory implements c_2<AccountsPresenter> {
  private final a<CustomerAccountsUseCase> accountRepositoryProvider;

  private final a<ProfileInteractor> verificationRepositoryProvider;

  public AccountsPresenterFactory(a<CustomerAccountsUseCase> accountRepositoryProvider, a<ProfileInteractor> verificationRepositoryProvider) {  
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.verificationRepositoryProvider = verificationRepositoryProvider;
  }

  public static AccountsPresenterFactory create(a<CustomerAccountsUseCase> accountRepositoryProvider, a<ProfileInteractor> verificationRepositoryProvider) {  
    return new AccountsPresenterFactory(accountRepositoryProvider, verificationRepositoryProvider);
  }

  /**
   * Provider values are read once and handed to the constructor; nothing here keeps the instance.
   */
  public static AccountsPresenter provideInstance(a<CustomerAccountsUseCase> accountRepositoryProvider, a<ProfileInteractor> verificationRepositoryProvider) {  
    return new AccountsPresenter(accountRepositoryProvider.get(), verificationRepositoryProvider.get());
  }

  @Override
  public AccountsPresenter get() {  
    return provideInstance(accountRepositoryProvider, verificationRepositoryProvider);
  
  }
}
