/*
 * Supplies IdentityRepository for Dagger. get() resolves the API service and the ProfileDao from
 * their providers, then passes both to RepositoryModule.createAccountDataStore and rejects a null
 * result. The static methods repeat that path without a factory instance.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.domain.repository.IdentityRepository;
import com.zaldetec.whitelabelandroid.data.db.dao.ProfileDao;
import com.zaldetec.whitelabelandroid.network.BankApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<IdentityRepository> {
  private final RepositoryModule module;

  /**
   * Resolved on each get(); the repository receives whichever service instance this provider hands
   * out.
   */
  private final Provider<BankApiService> sessionProvider;

  /**
   * Also resolved on each get(), after the service, and passed to the module as the second
   * argument.
   */
  private final Provider<ProfileDao> daoProvider;

  public RepositoryFactory(RepositoryModule module, Provider<BankApiService> sessionProvider,
      Provider<ProfileDao> daoProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.daoProvider = daoProvider;
  }

  public static RepositoryFactory create(RepositoryModule module,
      Provider<BankApiService> sessionProvider, Provider<ProfileDao> daoProvider) {
    return new RepositoryFactory(module, sessionProvider, daoProvider);
  }

  public static IdentityRepository provideProxy(RepositoryModule instance,
      Provider<BankApiService> sessionProvider, Provider<ProfileDao> daoProvider) {
    // The order is fixed: the service provider first, then the DAO provider, both before the
    // module is called.
    return provideRepository(instance, sessionProvider.get(), daoProvider.get());
  }

  public static IdentityRepository provideRepository(RepositoryModule instance, BankApiService se,
      ProfileDao profileDao) {
    // checkNotNull throws NullPointerException with this message if createAccountDataStore returns
    // null.
    return Preconditions.checkNotNull(instance.createAccountDataStore(se, profileDao), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IdentityRepository get() {
    return provideProxy(module, sessionProvider, daoProvider);
  }
}
