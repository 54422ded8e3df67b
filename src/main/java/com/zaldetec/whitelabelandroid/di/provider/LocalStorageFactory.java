/*
 * Dagger factory for the StringProvider returned by AppModule.provideTrackingService. Each get
 * resolves a Context from its provider and passes it to that module method, and a null result is
 * rejected with NullPointerException. The factory stores only the module and the provider.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStorageFactory implements Factory<StringProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public LocalStorageFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringProvider get() {
    return provideLocalStorage(module, contextProvider);
  }

  public static LocalStorageFactory create(AppModule module, Provider<Context> contextProvider) {
    return new LocalStorageFactory(module, contextProvider);
  }

  public static StringProvider provideLocalStorage(AppModule instance,
      Provider<Context> contextProvider) {
    // The Context is resolved on every call, not once at construction.
    return provideNonNullLocalStorage(instance, contextProvider.get());
  }

  public static StringProvider provideNonNullLocalStorage(AppModule module, Context context) {
    return Preconditions.checkNotNull(module.provideTrackingService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
