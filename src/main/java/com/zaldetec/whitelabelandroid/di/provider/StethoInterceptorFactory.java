package com.zaldetec.whitelabelandroid.di.provider;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import f.a.c_2;
import f.a.g_2;

/**
 * Provider for the Stetho network interceptor supplied by the network module; each get call asks
 * the module again.
 */
public final class StethoInterceptorFactory implements c_2<StethoInterceptor> {
  private final NetworkModule module;

  public StethoInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public StethoInterceptor get() {
    return provideInstance(module);
  }

  public static StethoInterceptor provideInstance(NetworkModule module) {
    return proxyProvideStethoInterceptor(module);
  }

  public static StethoInterceptorFactory create(NetworkModule module) {
    return new StethoInterceptorFactory(module);
  }

  /**
   * Proxies {@link NetworkModule#provideStethoInterceptor()}.
   */
  public static StethoInterceptor proxyProvideStethoInterceptor(NetworkModule instance) {
    StethoInterceptor interceptor = instance.provideStethoInterceptor();
    // Fails fast on a null interceptor because the binding is not nullable.
    g_2.a(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
