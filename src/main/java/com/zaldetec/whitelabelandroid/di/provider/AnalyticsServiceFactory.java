/*
 * Builds an AuthTokenInterceptor, whatever the class name suggests, by resolving five providers
 * and passing their values to NetworkModule.provideAuthInterceptor. get() forwards the stored
 * module and providers to provideInstance, which calls each provider's get() once per request and
 * then hands the values to the proxy, which rejects null. No instance is cached here, so every
 * get() resolves all five dependencies and calls the module again.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.domain.storage.TokenStorage;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.network.AuthTokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsServiceFactory implements Factory<AuthTokenInterceptor> {
  private final NetworkModule module;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<SecureStorage> secureStorageProvider;

  private final Provider<RequestOptions> requestOptionsProvider;

  /**
   * Typed as a plain Object; whatever the graph binds to Object is handed to the interceptor as
   * its fourth argument.
   */
  private final Provider<Object> objectProvider;

  private final Provider<Context> contextProvider;

  public AnalyticsServiceFactory(NetworkModule module,
      Provider<TokenStorage> tokenStorageProvider, Provider<SecureStorage> secureStorageProvider,
      Provider<RequestOptions> requestOptionsProvider, Provider<Object> objectProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.tokenStorageProvider = tokenStorageProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.requestOptionsProvider = requestOptionsProvider;
    this.objectProvider = objectProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthTokenInterceptor get() {
    return provideInstance(module, tokenStorageProvider, secureStorageProvider, requestOptionsProvider, objectProvider, contextProvider);
  }

  public static AuthTokenInterceptor provideInstance(NetworkModule module,
      Provider<TokenStorage> tokenStorageProvider, Provider<SecureStorage> secureStorageProvider,
      Provider<RequestOptions> requestOptionsProvider, Provider<Object> objectProvider,
      Provider<Context> contextProvider) {
    // Providers are resolved eagerly, in the order tokenStorage, secureStorage, requestOptions,
    // object, context. A provider that throws stops the build before the module is called.
    return proxyProvideAuthInterceptor(module, tokenStorageProvider.get(), secureStorageProvider.get(), requestOptionsProvider.get(), objectProvider.get(), contextProvider.get());
  }

  public static AnalyticsServiceFactory create(NetworkModule module,
      Provider<TokenStorage> tokenStorageProvider, Provider<SecureStorage> secureStorageProvider,
      Provider<RequestOptions> requestOptionsProvider, Provider<Object> objectProvider,
      Provider<Context> contextProvider) {
    return new AnalyticsServiceFactory(module, tokenStorageProvider, secureStorageProvider, requestOptionsProvider, objectProvider, contextProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideAuthInterceptor}.
   */
  public static AuthTokenInterceptor proxyProvideAuthInterceptor(NetworkModule instance,
      TokenStorage tokenStorage, SecureStorage secureStorage,
      RequestOptions requestOptions, Object object,
      Context context) {
    AuthTokenInterceptor interceptor = instance.provideAuthInterceptor(tokenStorage, secureStorage, requestOptions, object, context);
    // Throws a NullPointerException with this message if provideAuthInterceptor returns null.
    Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
