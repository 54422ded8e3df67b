/*
 * Dagger factory for the converter from a list of Currency to a list of String, taken from
 * ApplicationComponent.currencyNamesMapper. get passes through two static methods to that call and
 * rejects a null result; the output type matches what CurrencyPresenterFactory expects from its
 * converter provider.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.data.pojo.Currency;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CurrencyTransformerFactory implements Factory<Converter<List<Currency>, List<String>>> {
  private final ApplicationComponent module;

  public CurrencyTransformerFactory(ApplicationComponent module) {
    this.module = module;
  }

  @Override
  public Converter<List<Currency>, List<String>> get() {
    return provideCurrencyTransformer(module);
  }

  public static CurrencyTransformerFactory create(ApplicationComponent module) {
    return new CurrencyTransformerFactory(module);
  }

  public static Converter<List<Currency>, List<String>> provideCurrencyTransformer(
      ApplicationComponent instance) {
    return provideNonNullCurrencyTransformer(instance);
  }

  public static Converter<List<Currency>, List<String>> provideNonNullCurrencyTransformer(
      ApplicationComponent module) {
    // Throws NullPointerException with this message when the mapper is null.
    return Preconditions.checkNotNull(module.currencyNamesMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
