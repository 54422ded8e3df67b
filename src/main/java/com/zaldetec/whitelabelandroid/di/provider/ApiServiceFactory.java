/*
 * Supplies the bank API service through Dagger's Factory contract: get() reads the OkHttp client
 * and Gson from their providers and hands both to the module's provideApiService. The static
 * methods let the same construction run without a factory instance, and a null service is rejected
 * with an exception instead of being returned.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.google.gson.Gson;
import com.zaldetec.whitelabelandroid.network.BankApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<BankApiService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiServiceFactory(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BankApiService get() {
    return provideInstance(module, okHttpClientProvider, gsonProvider);
  }

  public static BankApiService provideInstance(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    // The providers are resolved here on every call, so any reuse of one client or Gson instance
    // depends on those providers, not on this factory.
    return provideService(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ApiServiceFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ApiServiceFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static BankApiService provideService(
      NetworkModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideApiService(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
