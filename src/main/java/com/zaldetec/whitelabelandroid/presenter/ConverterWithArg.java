/*
 * Conversion contract with two forms: plain, and with an extra argument.
 */
package com.zaldetec.whitelabelandroid.presenter;

public interface ConverterWithArg<From, With, To> {
    To convert(From from);

    To convertWith(From from, With with);
}
