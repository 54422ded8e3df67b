/*
 * Passes two country queries from CountryRepository through with only scheduling added; nothing is
 * filtered, sorted or mapped here, so order and contents are the repository's.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.data.pojo.Country;
import com.zaldetec.whitelabelandroid.domain.repository.CountryRepository;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Country lookups, all subscribed on the Schedulers.io() scheduler.
 */
public class CountryUseCase {

    private final CountryRepository countryRepository;

    public CountryUseCase(CountryRepository countryRepository) {
        this.countryRepository = countryRepository;
    }

    public Single<List<Country>> getCountries() {
        return countryRepository
                .getCountries()
                .subscribeOn(Schedulers.io());
    }

    /**
     * The name list comes from its own repository call rather than from getCountries, so the two
     * results are fetched separately.
     */
    public Single<List<String>> getCountryNames() {
        return countryRepository
                .getCountryNames()
                .subscribeOn(Schedulers.io());
    }
}
