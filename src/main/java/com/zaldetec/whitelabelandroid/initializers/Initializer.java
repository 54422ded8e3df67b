/*
 * Declares one no-argument initialize() method, implemented by each initializer class here.
 */
package com.zaldetec.whitelabelandroid.initializers;

public interface Initializer {
    void initialize();
}
