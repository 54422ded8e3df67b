/*
 * Dagger factory for the SessionRepository built by RepositoryModule.createTransferPresenter,
 * which wraps a BankApiService, a TokenStorage and a SecureStorage in a new TwoFaRepository. get
 * hands the module and the three providers to the static chain: the providers are resolved at call
 * time, the module is invoked, and a null result is rejected, so each get yields a new repository.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.domain.storage.TokenStorage;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.domain.repository.SessionRepository;
import com.zaldetec.whitelabelandroid.network.BankApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferPresenterFactory implements Factory<SessionRepository> {
  private final RepositoryModule module;

  /**
   * Source of the api service given to the repository.
   */
  private final Provider<BankApiService> apiClientProvider;

  /**
   * Supplies the TokenStorage, the second module argument.
   */
  private final Provider<TokenStorage> authConfigProvider;

  /**
   * Supplies the SecureStorage, the third module argument.
   */
  private final Provider<SecureStorage> sessionConfigProvider;

  public TransferPresenterFactory(RepositoryModule module,
      Provider<BankApiService> apiClientProvider,
      Provider<TokenStorage> authConfigProvider,
      Provider<SecureStorage> sessionConfigProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.authConfigProvider = authConfigProvider;
    this.sessionConfigProvider = sessionConfigProvider;
  }

  @Override
  public SessionRepository get() {
    return provideTransferPresenter(module, apiClientProvider, authConfigProvider, sessionConfigProvider);
  }

  public static TransferPresenterFactory create(RepositoryModule module,
      Provider<BankApiService> apiClientProvider,
      Provider<TokenStorage> authConfigProvider,
      Provider<SecureStorage> sessionConfigProvider) {
    return new TransferPresenterFactory(module, apiClientProvider, authConfigProvider, sessionConfigProvider);
  }

  public static SessionRepository provideTransferPresenter(RepositoryModule instance,
      Provider<BankApiService> apiClientProvider,
      Provider<TokenStorage> authConfigProvider,
      Provider<SecureStorage> sessionConfigProvider) {
    // Providers are resolved left to right, api service, token storage, then secure storage; a
    // failure in any of them stops the call before the module runs.
    return provideNonNullTransferPresenter(instance, apiClientProvider.get(), authConfigProvider.get(), sessionConfigProvider.get());
  }

  public static SessionRepository provideNonNullTransferPresenter(RepositoryModule module,
      BankApiService bankApiService, TokenStorage tokenStorage, SecureStorage secureStorage) {
    return Preconditions.checkNotNull(module.createTransferPresenter(bankApiService, tokenStorage, secureStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
