package com.zaldetec.whitelabelandroid.view.base;

/**
 * Contract for objects that supply a current value of type T.
 */
public interface ValueProvider<T> {

    T getValue();

}
