/*
 * Supplies SecureStorage for Dagger. get() resolves the Context provider and passes the result to
 * ServicesModule.provideKeyValueStore, which builds a new SecurePreferenceStorage around that
 * Context, so each get() returns a fresh instance.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextGatewayFactory implements Factory<SecureStorage> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  public ContextGatewayFactory(ServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextGatewayFactory create(ServicesModule module,
      Provider<Context> contextProvider) {
    return new ContextGatewayFactory(module, contextProvider);
  }

  public static SecureStorage provideProxy(ServicesModule instance,
      Provider<Context> contextProvider) {
    // The Context is resolved once per call, before the module is invoked.
    return provideGateway(instance, contextProvider.get());
  }

  public static SecureStorage provideGateway(ServicesModule instance, Context c) {
    // checkNotNull throws NullPointerException with this message if the module returns null; the
    // module shown always returns a new object.
    return Preconditions.checkNotNull(instance.provideKeyValueStore(c), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SecureStorage get() {
    return provideProxy(module, contextProvider);
  }
}
