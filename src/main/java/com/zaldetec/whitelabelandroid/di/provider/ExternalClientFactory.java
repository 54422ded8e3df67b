package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.zaldetec.whitelabelandroid.network.UserAgentInterceptor;

import f.a.c_2;
import f.a.g_2;

import g.a.a;

/**
 * Provider for the device-info user-agent interceptor, built from the application context.
 */
public final class ExternalClientFactory implements c_2<UserAgentInterceptor> {
  private final NetworkModule module;

  private final a<Context> contextProvider;

  public ExternalClientFactory(NetworkModule module, a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return provideInstance(module, contextProvider);
  }

  public static UserAgentInterceptor provideInstance(NetworkModule module,
      a<Context> contextProvider) {
    return proxyProvideExternalClient(module, contextProvider.get());
  }

  public static ExternalClientFactory create(NetworkModule module,
      a<Context> contextProvider) {
    return new ExternalClientFactory(module, contextProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideDeviceInfoInterceptor}.
   */
  public static UserAgentInterceptor proxyProvideExternalClient(NetworkModule instance,
      Context context) {
    UserAgentInterceptor interceptor = instance.provideDeviceInfoInterceptor(context);
    // Fails fast on a null interceptor because the binding is not nullable.
    g_2.a(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
