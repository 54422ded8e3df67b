/*
 * Calls the two-argument conversion form with a null extra argument.
 */
package com.zaldetec.whitelabelandroid.presenter;

public final class Converters {

    public static Object convertWithoutArg(ConverterWithArg converter, Object value) {
        return converter.convertWith(value, null);
    }

}
