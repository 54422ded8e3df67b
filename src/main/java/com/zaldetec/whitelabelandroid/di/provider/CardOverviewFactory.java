/*
 * Builds CardRepository values for Dagger. get() passes the stored module and three providers to
 * provideProxy. provideProxy resolves each provider and hands the results to provideCardOverview,
 * which calls the module and rejects a null result. The static methods let callers skip creating a
 * factory instance.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.domain.repository.CardRepository;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.CardTransfer;
import com.zaldetec.whitelabelandroid.data.pojo.ui.CardInfo;
import com.zaldetec.whitelabelandroid.network.BankApiService;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.List;

/**
 * Supplies a CardRepository built by RepositoryModule.createBalanceInteractor from the API service
 * and the balance and transfer-list converters. No instance is cached, so each get() builds a new
 * one.
 */
public final class CardOverviewFactory implements Factory<CardRepository> {
  /**
   * The module that actually constructs the repository; it is set once and never reassigned.
   */
  private final RepositoryModule module;

  /**
   * Resolved again on every get(), so whether the same service comes back depends on how this
   * provider is scoped.
   */
  private final Provider<BankApiService> sessionProvider;

  /**
   * Yields a converter that takes a Balance plus a CardInfo and returns a CardInfo.
   */
  private final Provider<ConverterWithArg<Balance, CardInfo, CardInfo>> balanceProvider;

  /**
   * Yields a converter that takes a list of CardTransfer plus a CardInfo and returns a CardInfo.
   */
  private final Provider<ConverterWithArg<List<CardTransfer>, CardInfo, CardInfo>> transfersProvider;

  public CardOverviewFactory(RepositoryModule module,
      Provider<BankApiService> sessionProvider,
      Provider<ConverterWithArg<Balance, CardInfo, CardInfo>> balanceProvider,
      Provider<ConverterWithArg<List<CardTransfer>, CardInfo, CardInfo>> transfersProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.balanceProvider = balanceProvider;
    this.transfersProvider = transfersProvider;
  }

  public static CardOverviewFactory create(RepositoryModule module,
      Provider<BankApiService> sessionProvider,
      Provider<ConverterWithArg<Balance, CardInfo, CardInfo>> balanceProvider,
      Provider<ConverterWithArg<List<CardTransfer>, CardInfo, CardInfo>> transfersProvider) {
    return new CardOverviewFactory(module, sessionProvider, balanceProvider, transfersProvider);
  }

  public static CardRepository provideProxy(RepositoryModule instance,
      Provider<BankApiService> sessionProvider,
      Provider<ConverterWithArg<Balance, CardInfo, CardInfo>> balanceProvider,
      Provider<ConverterWithArg<List<CardTransfer>, CardInfo, CardInfo>> transfersProvider) {
    // The providers are resolved in argument order: the API service, then the balance converter,
    // then the transfer converter, all before the module is called.
    return provideCardOverview(instance, sessionProvider.get(), balanceProvider.get(), transfersProvider.get());
  }

  public static CardRepository provideCardOverview(RepositoryModule instance, BankApiService se,
      ConverterWithArg<Balance, CardInfo, CardInfo> mapper,
      ConverterWithArg<List<CardTransfer>, CardInfo, CardInfo> transferMapper) {
    // Preconditions.checkNotNull throws NullPointerException with this message if
    // createBalanceInteractor returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.createBalanceInteractor(se, mapper, transferMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CardRepository get() {
    return provideProxy(module, sessionProvider, balanceProvider, transfersProvider);
  }
}
