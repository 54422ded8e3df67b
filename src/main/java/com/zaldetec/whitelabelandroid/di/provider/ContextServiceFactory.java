/*
 * Supplies FirstLaunchStorage for Dagger. get() resolves the Context and calls
 * ServicesModule.provideFileStorage, which wraps it in a new PreferenceStorage, so each get()
 * yields a separate instance.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.zaldetec.whitelabelandroid.domain.storage.FirstLaunchStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<FirstLaunchStorage> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  public ContextServiceFactory(ServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory create(ServicesModule module,
      Provider<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  public static FirstLaunchStorage provideProxy(ServicesModule instance,
      Provider<Context> contextProvider) {
    // The Context provider is resolved on every call, before the module runs.
    return provideStore(instance, contextProvider.get());
  }

  public static FirstLaunchStorage provideStore(ServicesModule instance, Context c) {
    // checkNotNull throws NullPointerException with this message on a null result; the module
    // shown always constructs a new PreferenceStorage.
    return Preconditions.checkNotNull(instance.provideFileStorage(c), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirstLaunchStorage get() {
    return provideProxy(module, contextProvider);
  }
}
