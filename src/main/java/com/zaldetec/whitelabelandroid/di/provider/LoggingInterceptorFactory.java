/*
 * Supplies the HTTP logging interceptor from NetworkModule.provideLoggingInterceptor. get(),
 * provide() and provideChecked() chain to one null-checked call, and because the module builds a
 * new interceptor each time, each get() yields a fresh one.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provide(module);
  }

  public static LoggingInterceptorFactory create(NetworkModule module) {
    return new LoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provide(NetworkModule module) {
    return provideChecked(module);
  }

  public static HttpLoggingInterceptor provideChecked(NetworkModule module) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
