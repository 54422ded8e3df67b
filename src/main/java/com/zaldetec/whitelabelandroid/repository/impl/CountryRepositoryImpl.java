/*
 * Loads country and currency lists from the bank API, with a flag that the server uses to filter
 * them. The filtered methods make the remote calls; getCountries and getCountryNames pass this
 * repository to shared extension functions.
 */
package com.zaldetec.whitelabelandroid.repository.impl;

import com.zaldetec.whitelabelandroid.api.model.response.CountryResponse;
import com.zaldetec.whitelabelandroid.api.model.response.CurrencyResponse;
import com.zaldetec.whitelabelandroid.data.pojo.Country;
import com.zaldetec.whitelabelandroid.data.pojo.Currency;
import com.zaldetec.whitelabelandroid.network.BankApiService;
import com.zaldetec.whitelabelandroid.domain.repository.CountryExtensionsKt;
import com.zaldetec.whitelabelandroid.domain.repository.CountryRepository;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import io.reactivex.Single;

import java.util.List;

public class CountryRepositoryImpl implements CountryRepository {

    private final BankApiService api;
    private final Converter<List<Currency>, List<String>> currencyMapper;

    public CountryRepositoryImpl(
            BankApiService api,
            Converter<List<Currency>, List<String>> currencyMapper
    ) {
        this.api = api;
        this.currencyMapper = currencyMapper;
    }

    @Override
    public Single<List<Country>> getCountriesFiltered(boolean filter) {
        return api.getCountries(filter)
                .map(CountryResponse::getCountries);
    }

    @Override
    public Single<List<String>> getCountryNamesFiltered(boolean filter) {
        // Reads the currency endpoint, unwraps the currency list and converts it into plain
        // strings through the injected mapper.
        return api.getCurrencies(filter)
                .map(CurrencyResponse::getCurrencies)
                .map(currencyMapper::convert);
    }

    @Override
    public Single<List<Country>> getCountries() {
        // The choice of filter, if any, is made inside the extension function that receives this
        // repository.
        return CountryExtensionsKt.getCountries(this);
    }

    @Override
    public Single<List<String>> getCountryNames() {
        return CountryExtensionsKt.getCountryNames(this);
    }
}
