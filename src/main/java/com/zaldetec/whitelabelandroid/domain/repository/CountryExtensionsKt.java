/*
 * Adds two helpers that call the filtered country queries with a fixed reportables flag.
 */
package com.zaldetec.whitelabelandroid.domain.repository;

import io.reactivex.Single;

public final class CountryExtensionsKt {
   /**
    * Passes false for reportables.
    */
   public static final Single getCountries(CountryRepository $this$countries) {
      return $this$countries.getCountriesFiltered(false);
   }

   /**
    * Passes true, unlike getCountries above.
    */
   public static final Single getCountryNames(CountryRepository $this$countryNames) {
      return $this$countryNames.getCountryNamesFiltered(true);
   }
}
