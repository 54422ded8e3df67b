/*
 * Supplies the OkHttpClient by taking one instance from each of four interceptor providers and
 * handing them to NetworkModule.provideOkHttpClient. get() forwards to provide(), which resolves
 * the providers, and provide() calls provideChecked(), which builds the client and null-checks it.
 * No result is stored, so each get() builds a new client and asks every provider again.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.zaldetec.whitelabelandroid.network.AuthTokenInterceptor;
import com.zaldetec.whitelabelandroid.network.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * These fields hold providers rather than instances, so the interceptors are resolved when get()
   * runs, not when the factory is built.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AuthTokenInterceptor> authInterceptorProvider;

  private final Provider<UserAgentInterceptor> deviceInfoInterceptorProvider;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthTokenInterceptor> authInterceptorProvider,
      Provider<UserAgentInterceptor> deviceInfoInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.deviceInfoInterceptorProvider = deviceInfoInterceptorProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provide(module, loggingInterceptorProvider, authInterceptorProvider, deviceInfoInterceptorProvider, stethoInterceptorProvider);
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthTokenInterceptor> authInterceptorProvider,
      Provider<UserAgentInterceptor> deviceInfoInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider) {
    return new OkHttpClientFactory(module, loggingInterceptorProvider, authInterceptorProvider, deviceInfoInterceptorProvider, stethoInterceptorProvider);
  }

  public static OkHttpClient provide(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AuthTokenInterceptor> authInterceptorProvider,
      Provider<UserAgentInterceptor> deviceInfoInterceptorProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider) {
    // Java evaluates arguments left to right, so the providers are asked in the order logging,
    // auth, user agent, Stetho; if one of them throws, the later ones are never asked.
    return provideChecked(module, loggingInterceptorProvider.get(), authInterceptorProvider.get(), deviceInfoInterceptorProvider.get(), stethoInterceptorProvider.get());
  }

  public static OkHttpClient provideChecked(NetworkModule module,
      HttpLoggingInterceptor logging, AuthTokenInterceptor authInterceptor,
      UserAgentInterceptor deviceInfoInterceptor, StethoInterceptor stethoInterceptor) {
    // Callers that already hold interceptor instances can call this directly and skip the
    // providers. A null client from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOkHttpClient(logging, authInterceptor, deviceInfoInterceptor, stethoInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
