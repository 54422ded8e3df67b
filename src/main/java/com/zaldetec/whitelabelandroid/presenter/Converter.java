/*
 * Single-method mapping from one type to another, usable as a lambda.
 */
package com.zaldetec.whitelabelandroid.presenter;

public interface Converter<From, To> {
    To convert(From from);
}
