/*
 * Dagger factory that yields the FinanceDatabase. get() resolves a Context from its provider
 * through provideProxy and passes it to provideDatabase. That method calls
 * DatabaseModule.provideDatabase and rejects a null result. Nothing is cached here, so each get()
 * asks the module to build a database again.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.zaldetec.whitelabelandroid.data.db.FinanceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<FinanceDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {

    this.module = module;

    this.contextProvider = contextProvider;
  }

  public static DatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static FinanceDatabase provideProxy(DatabaseModule module, Provider<Context> contextProvider) {
    // The Context is resolved on every call, just before the module builds the database.
    return provideDatabase(module, contextProvider.get());
  }

  public static FinanceDatabase provideDatabase(DatabaseModule instance, Context context) {
    FinanceDatabase provideDatabase = instance.provideDatabase(context);
    // A null database fails here with NullPointerException and this message, before any DAO lookup
    // can use it.
    Preconditions.checkNotNull(provideDatabase, "Cannot return null from a non-@Nullable @Provides method");
    return provideDatabase;
  }

  @Override
  public FinanceDatabase get() {
    return provideProxy(module, contextProvider);
  }
}
