package com.zaldetec.whitelabelandroid.view.ui.carddetail;

import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;
import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;

import f.a.c_2 ;

import g.a.a ;

/**
 * Builds TransferDetailsPresenter from five providers, reading each provider again on every get
 * call.
 */
public final class TransferDetailsPresenterFactory implements c_2<TransferDetailsPresenter> {
  private final a<CardUseCase> cardRepoProvider;
  private final a<CustomerAccountsUseCase> accountRepoProvider;
  private final a<TwoFactorUseCase> twoFactorRepoProvider;
  private final a<SecureStorage> sessionManagerProvider;
  private final a<RequestOptions>  keyProviderProvider;

  public TransferDetailsPresenterFactory(
      a<CardUseCase> cardRepoProvider,
      a<CustomerAccountsUseCase> accountRepoProvider,
      a<TwoFactorUseCase> twoFactorRepoProvider,
      a<SecureStorage> sessionManagerProvider,
      a<RequestOptions> keyProviderProvider) {
    this.cardRepoProvider = cardRepoProvider;
    this.accountRepoProvider = accountRepoProvider;
    this.twoFactorRepoProvider = twoFactorRepoProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.keyProviderProvider = keyProviderProvider;
  }

  @Override
  public TransferDetailsPresenter get() {
    // Every call makes a new presenter; nothing is cached here.
    return newInstance(cardRepoProvider, accountRepoProvider, twoFactorRepoProvider, sessionManagerProvider, keyProviderProvider);
  }

  public static TransferDetailsPresenterFactory create(
      a<CardUseCase> cardRepoProvider,
      a<CustomerAccountsUseCase> accountRepoProvider,
      a<TwoFactorUseCase> twoFactorRepoProvider,
      a<SecureStorage> sessionManagerProvider,
      a<RequestOptions> keyProviderProvider) {
    return new TransferDetailsPresenterFactory(cardRepoProvider, accountRepoProvider, twoFactorRepoProvider, sessionManagerProvider, keyProviderProvider);
  }

  /**
   * Providers are read in the order the presenter constructor expects; a changed parameter order
   * there has to be matched here.
   */
  public static TransferDetailsPresenter newInstance(a<CardUseCase> cardRepoProvider, a<CustomerAccountsUseCase> accountRepoProvider, a<TwoFactorUseCase> twoFactorRepoProvider, a<SecureStorage> sessionManagerProvider, a<RequestOptions> keyProviderProvider) {
    return new TransferDetailsPresenter(cardRepoProvider.get(), accountRepoProvider.get(), twoFactorRepoProvider.get(), sessionManagerProvider.get(), keyProviderProvider.get());
  }
}
