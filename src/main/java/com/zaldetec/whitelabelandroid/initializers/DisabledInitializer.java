/*
 * An Initializer whose initialize() returns at once without doing anything.
 */
package com.zaldetec.whitelabelandroid.initializers;

public class DisabledInitializer implements Initializer {

    @Override
    public void initialize() {

    }
}
