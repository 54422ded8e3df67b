/*
 * Produces a UserAgentInterceptor, whatever the class name suggests, by resolving a Context and
 * calling NetworkModule.provideDeviceInfoInterceptor with it. get() passes through
 * provideInstance, which resolves the Context on each call, and then the proxy rejects a null
 * result. No instance is kept between calls.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.zaldetec.whitelabelandroid.network.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalClientFactory implements Factory<UserAgentInterceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ExternalClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return provideInstance(module, contextProvider);
  }

  public static UserAgentInterceptor provideInstance(NetworkModule module,
      Provider<Context> contextProvider) {
    return proxyProvideExternalClient(module, contextProvider.get());
  }

  public static ExternalClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ExternalClientFactory(module, contextProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideDeviceInfoInterceptor}.
   */
  public static UserAgentInterceptor proxyProvideExternalClient(NetworkModule instance,
      Context context) {
    UserAgentInterceptor interceptor = instance.provideDeviceInfoInterceptor(context);
    // A null interceptor from the module throws a NullPointerException with this message here.
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
