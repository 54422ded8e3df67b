package com.zaldetec.whitelabelandroid.view.base;

/**
 * Contract for objects that can check themselves and report the result as a boolean.
 */
public interface Validatable {
    boolean validate();
}
