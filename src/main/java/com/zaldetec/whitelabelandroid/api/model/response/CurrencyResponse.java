/*
 * Wraps a Currency list read from the currencies key by field name; the setter returns this for
 * chaining, and the list stays null until set.
 */
package com.zaldetec.whitelabelandroid.api.model.response;

import com.zaldetec.whitelabelandroid.data.pojo.Currency;

import java.util.List;

public class CurrencyResponse {

    private List<Currency> currencies;

    public List<Currency> getCurrencies() {
        return currencies;
    }

    public CurrencyResponse setCurrencies(List<Currency> currencies) {
        this.currencies = currencies;
        return this;
    }
}
