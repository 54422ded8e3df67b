/*
 * Another Initializer whose initialize() has an empty body and does nothing.
 */
package com.zaldetec.whitelabelandroid.initializers;

public class EmptyInitializer implements Initializer {
    @Override
    public void initialize() {

    }
}
