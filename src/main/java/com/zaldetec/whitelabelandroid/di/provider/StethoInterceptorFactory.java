/*
 * Supplies the StethoInterceptor from NetworkModule.provideStethoInterceptor(), with no other
 * dependencies. Each get() calls the module again, and the proxy turns a null result into a
 * NullPointerException.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StethoInterceptorFactory implements Factory<StethoInterceptor> {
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
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
