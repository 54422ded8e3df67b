/*
 * Dagger factory for the CountryRepository built by RepositoryModule.createCurrencyPresenter,
 * which wraps a BankApiService and a converter from a Currency list to a list of strings in a new
 * CountryRepositoryImpl. On each get it resolves both providers, passes their values to the module
 * and rejects a null result, so every call yields a new repository.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.data.pojo.Currency;
import com.zaldetec.whitelabelandroid.domain.repository.CountryRepository;
import com.zaldetec.whitelabelandroid.network.BankApiService;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.List;

public final class CurrencyPresenterFactory implements Factory<CountryRepository> {
  private final RepositoryModule module;

  /**
   * Resolved once per get; its value becomes the repository's api client.
   */
  private final Provider<BankApiService> apiClientProvider;

  /**
   * Supplies the currency list converter passed to the module along with the api client.
   */
  private final Provider<Converter<List<Currency>, List<String>>> currencyTransformerProvider;

  public CurrencyPresenterFactory(RepositoryModule module,
      Provider<BankApiService> apiClientProvider,
      Provider<Converter<List<Currency>, List<String>>> currencyTransformerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.currencyTransformerProvider = currencyTransformerProvider;
  }

  @Override
  public CountryRepository get() {
    return provideCurrencyPresenter(module, apiClientProvider, currencyTransformerProvider);
  }

  public static CurrencyPresenterFactory create(RepositoryModule module,
      Provider<BankApiService> apiClientProvider,
      Provider<Converter<List<Currency>, List<String>>> currencyTransformerProvider) {
    return new CurrencyPresenterFactory(module, apiClientProvider, currencyTransformerProvider);
  }

  public static CountryRepository provideCurrencyPresenter(RepositoryModule instance,
      Provider<BankApiService> apiClientProvider,
      Provider<Converter<List<Currency>, List<String>>> currencyTransformerProvider) {
    // The api client is resolved before the converter; an exception from either provider stops the
    // call before the module runs.
    return provideNonNullCurrencyPresenter(instance, apiClientProvider.get(), currencyTransformerProvider.get());
  }

  public static CountryRepository provideNonNullCurrencyPresenter(RepositoryModule module,
      BankApiService apiClient, Converter<List<Currency>, List<String>> currencyTransformer) {
    return Preconditions.checkNotNull(module.createCurrencyPresenter(apiClient, currencyTransformer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
