/*
 * Dagger factory that yields a BeneficiaryDao. get() passes the module and database provider to
 * provideProxy, which resolves the FinanceDatabase once and hands it to provideAccountDao. That
 * method asks DatabaseModule.provideAccountDao for the DAO and rejects a null result.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.data.db.FinanceDatabase;
import com.zaldetec.whitelabelandroid.data.db.dao.BeneficiaryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoFactory implements Factory<BeneficiaryDao> {
  private final DatabaseModule module;

  private final Provider<FinanceDatabase> databaseProvider;

  public DaoFactory(DatabaseModule module, Provider<FinanceDatabase> databaseProvider) {

    this.module = module;

    this.databaseProvider = databaseProvider;
  }

  public static DaoFactory create(DatabaseModule module, Provider<FinanceDatabase> databaseProvider) {
    return new DaoFactory(module, databaseProvider);
  }

  public static BeneficiaryDao provideProxy(DatabaseModule module, Provider<FinanceDatabase> databaseProvider) {
    // The database is resolved on every call. Whether DAOs share one database instance depends on
    // what the provider returns.
    return provideAccountDao(module, databaseProvider.get());
  }

  public static BeneficiaryDao provideAccountDao(DatabaseModule module, FinanceDatabase database) {
    BeneficiaryDao accountDao = module.provideAccountDao(database);
    // This throws NullPointerException with this message if the module returns no DAO.
    Preconditions.checkNotNull(accountDao, "Cannot return null from a non-@Nullable @Provides method");
    return accountDao;
  }

  @Override
  public BeneficiaryDao get() {
    return provideProxy(module, databaseProvider);
  }
}
