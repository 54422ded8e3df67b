package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.domain.storage.TokenStorage;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.network.AuthTokenInterceptor;

import f.a.c_2;
import f.a.g_2;

import g.a.a;

/**
 * Provider for the authentication token interceptor, despite the class name; it needs token
 * storage, secure storage, request options, a shared object and a context.
 */
public final class AnalyticsServiceFactory implements c_2<AuthTokenInterceptor> {
  private final NetworkModule module;

  private final a<TokenStorage> tokenStorageProvider;

  private final a<SecureStorage> secureStorageProvider;

  private final a<RequestOptions> requestOptionsProvider;

  private final a<Object> objectProvider;

  private final a<Context> contextProvider;

  public AnalyticsServiceFactory(NetworkModule module,
      a<TokenStorage> tokenStorageProvider, a<SecureStorage> secureStorageProvider,
      a<RequestOptions> requestOptionsProvider, a<Object> objectProvider,
      a<Context> contextProvider) {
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
      a<TokenStorage> tokenStorageProvider, a<SecureStorage> secureStorageProvider,
      a<RequestOptions> requestOptionsProvider, a<Object> objectProvider,
      a<Context> contextProvider) {
    // Every dependency is pulled from its provider on each call, so scoping of the result depends
    // on those providers and the module.
    return proxyProvideAuthInterceptor(module, tokenStorageProvider.get(), secureStorageProvider.get(), requestOptionsProvider.get(), objectProvider.get(), contextProvider.get());
  }

  public static AnalyticsServiceFactory create(NetworkModule module,
      a<TokenStorage> tokenStorageProvider, a<SecureStorage> secureStorageProvider,
      a<RequestOptions> requestOptionsProvider, a<Object> objectProvider,
      a<Context> contextProvider) {
    return new AnalyticsServiceFactory(module, tokenStorageProvider, secureStorageProvider, requestOptionsProvider, objectProvider, contextProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideAuthInterceptor}.
   */
  public static AuthTokenInterceptor proxyProvideAuthInterceptor(NetworkModule instance,
      TokenStorage tokenStorage, SecureStorage secureStorage,
      RequestOptions requestOptions, Object object,
      Context context) {
    // Arguments must stay in this order to match the module method's parameter list.
    AuthTokenInterceptor interceptor = instance.provideAuthInterceptor(tokenStorage, secureStorage, requestOptions, object, context);
    // Fails fast on a null interceptor because the binding is not nullable.
    g_2.a(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
