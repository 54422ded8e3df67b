/*
 * Wraps a Country list read from the countries key by field name; the setter returns this for
 * chaining, and the list stays null until set.
 */
package com.zaldetec.whitelabelandroid.api.model.response;

import com.zaldetec.whitelabelandroid.data.pojo.Country;

import java.util.List;

public class CountryResponse {

    private List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }

    public CountryResponse setCountries(List<Country> countries) {
        this.countries = countries;
        return this;
    }
}
