/*
 * Declares country lookups as Singles, as Country objects or plain names, each with an unfiltered
 * variant and one taking a reportables flag.
 */
package com.zaldetec.whitelabelandroid.domain.repository;

import com.zaldetec.whitelabelandroid.data.pojo.Country;

import io.reactivex.Single;

import java.util.List;

public interface CountryRepository {

    Single<List<Country>> getCountries();

    Single<List<String>> getCountryNames();

    Single<List<Country>> getCountriesFiltered(boolean reportables);

    Single<List<String>> getCountryNamesFiltered(boolean reportables);
}
