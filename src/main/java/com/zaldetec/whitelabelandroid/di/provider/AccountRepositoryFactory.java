/*
 * Dagger factory that produces an AccountRepository on each get(). get() passes the stored module
 * and three providers to the static provideProxy. That method calls get() once on each provider
 * and hands the results to provideAccountRepository, which asks
 * RepositoryModule.createAccountsInteractor for the repository and rejects null. The constructor
 * and create() only store their arguments, so no dependency is touched until get() runs.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.response.AccountInfoResponse;
import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountData;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountInfo;
import com.zaldetec.whitelabelandroid.domain.repository.AccountRepository;
import com.zaldetec.whitelabelandroid.network.BankApiService;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.List;

/**
 * Builds the AccountRepository from RepositoryModule, the API service, the account-info mapper and
 * the account-data mapper.
 */
public final class AccountRepositoryFactory implements Factory<AccountRepository> {
  private final RepositoryModule module;

  /**
   * Despite its name, this provider supplies the BankApiService that goes to the module first.
   */
  private final Provider<BankApiService> configProvider;

  private final Provider<ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo>> accountInfoMapperProvider;

  private final Provider<ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData>> accountDataMapperProvider;

  public AccountRepositoryFactory(RepositoryModule module,
      Provider<BankApiService> configProvider,
      Provider<ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo>> accountInfoMapperProvider,
      Provider<ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData>> accountDataMapperProvider) {
    
    this.module = module;
    
    this.configProvider = configProvider;
    
    this.accountInfoMapperProvider = accountInfoMapperProvider;
    
    this.accountDataMapperProvider = accountDataMapperProvider;
  }

  @Override
  public AccountRepository get() {
    // Nothing is cached here. Each call resolves the providers again and asks the module again, so
    // whether one instance is reused depends on the module and providers, not on this factory.
    return provideProxy(module, configProvider, accountInfoMapperProvider, accountDataMapperProvider);
  }

  public static AccountRepositoryFactory create(RepositoryModule module,
      Provider<BankApiService> configProvider,
      Provider<ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo>> accountInfoMapperProvider,
      Provider<ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData>> accountDataMapperProvider) {
    return new AccountRepositoryFactory(module, configProvider, accountInfoMapperProvider, accountDataMapperProvider);
  }

  public static AccountRepository provideProxy(RepositoryModule module,
      Provider<BankApiService> configProvider,
      Provider<ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo>> accountInfoMapperProvider,
      Provider<ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData>> accountDataMapperProvider) {
    // The providers are resolved left to right, the API service first. If one of them throws, the
    // module is never called.
    return provideAccountRepository(module, configProvider.get(), accountInfoMapperProvider.get(), accountDataMapperProvider.get());
  }

  public static AccountRepository provideAccountRepository(RepositoryModule instance,
      BankApiService apiService,
      ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo> accountInfoMapper,
      ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData> accountDataMapper) {
    // The module receives the API service, the account-info mapper and the account-data mapper in
    // that order. The two mappers have different generic types, so swapping them does not compile.
    AccountRepository accountsInteractor = instance.createAccountsInteractor(apiService, accountInfoMapper, accountDataMapper);
    // If the module returns null, this throws NullPointerException with the given message, so no
    // consumer ever receives a null repository.
    Preconditions.checkNotNull(accountsInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return accountsInteractor;
  }
}
