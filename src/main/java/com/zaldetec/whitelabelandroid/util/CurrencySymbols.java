/*
 * Turns an ISO currency code into a symbol, using Java's Currency symbol for Locale.US, or the
 * fixed table entry when that symbol is just the code again.
 */
package com.zaldetec.whitelabelandroid.util;

import android.text.TextUtils;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CurrencySymbols {
    private static final Map<String, String> SYMBOLS_BY_CODE = new HashMap<String, String>() {{
        put("USD", "$");
        put("EUR", "€");
        put("GBP", "£");
        put("PLN", "zł");
        put("HUF", "Ft");
        put("CNY", "¥");
        put("CAD", "C$");
    }};

    public static String getCurrencySymbol(String currencyCode) {
        // Null or empty gives ""; an unrecognized code makes Currency.getInstance throw.
        if(TextUtils.isEmpty(currencyCode)) return "";

        String symbol = Currency.getInstance(currencyCode).getSymbol(Locale.US);
        if(symbol.equalsIgnoreCase(currencyCode) && SYMBOLS_BY_CODE.containsKey(currencyCode.toUpperCase())) {
            symbol = SYMBOLS_BY_CODE.get(currencyCode);
        }

        return symbol;
    }
}
