/*
 * Dagger factory for the BeneficiaryRepository made by RepositoryModule.createDatabaseGateway,
 * which wraps a BeneficiaryDao in a new BeneficiaryRepositoryImpl. Each get resolves the DAO
 * provider, calls the module and rejects a null result, so every call returns a fresh repository
 * over whatever DAO the provider gives.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.data.db.dao.BeneficiaryDao;
import com.zaldetec.whitelabelandroid.domain.repository.BeneficiaryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseGatewayFactory implements Factory<BeneficiaryRepository> {
  private final RepositoryModule module;

  /**
   * Yields the BeneficiaryDao handed to the module on each get.
   */
  private final Provider<BeneficiaryDao> appDatabaseProvider;

  public DatabaseGatewayFactory(RepositoryModule module,
      Provider<BeneficiaryDao> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BeneficiaryRepository get() {
    return provideDatabaseGateway(module, appDatabaseProvider);
  }

  public static DatabaseGatewayFactory create(RepositoryModule module,
      Provider<BeneficiaryDao> appDatabaseProvider) {
    return new DatabaseGatewayFactory(module, appDatabaseProvider);
  }

  public static BeneficiaryRepository provideDatabaseGateway(RepositoryModule instance,
      Provider<BeneficiaryDao> appDatabaseProvider) {
    // The DAO is fetched before the module call, so a provider failure surfaces here.
    return provideNonNullDatabaseGateway(instance, appDatabaseProvider.get());
  }

  public static BeneficiaryRepository provideNonNullDatabaseGateway(RepositoryModule module,
      BeneficiaryDao beneficiaryDao) {
    return Preconditions.checkNotNull(module.createDatabaseGateway(beneficiaryDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
