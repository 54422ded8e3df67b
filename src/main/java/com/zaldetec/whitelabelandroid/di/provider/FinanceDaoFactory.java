/*
 * Supplies ProfileDao for Dagger. get() resolves the FinanceDatabase provider and passes the
 * database to DatabaseModule.provideTransactionDao, whose result is checked for null. The static
 * methods do the same work without a factory instance.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.data.db.FinanceDatabase;
import com.zaldetec.whitelabelandroid.data.db.dao.ProfileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FinanceDaoFactory implements Factory<ProfileDao> {
  private final DatabaseModule module;

  private final Provider<FinanceDatabase> databaseProvider;

  public FinanceDaoFactory(DatabaseModule module,
      Provider<FinanceDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static FinanceDaoFactory create(DatabaseModule module,
      Provider<FinanceDatabase> databaseProvider) {
    return new FinanceDaoFactory(module, databaseProvider);
  }

  public static ProfileDao provideProxy(DatabaseModule instance,
      Provider<FinanceDatabase> databaseProvider) {
    // The database is obtained from its provider on each call; the DAO comes from whatever
    // database that provider returns.
    return provideDao(instance, databaseProvider.get());
  }

  public static ProfileDao provideDao(DatabaseModule instance, FinanceDatabase db) {
    // A null from provideTransactionDao raises NullPointerException with this message instead of
    // being handed to the injection site.
    return Preconditions.checkNotNull(instance.provideTransactionDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileDao get() {
    return provideProxy(module, databaseProvider);
  }
}
