/*
 * Turns on Stetho with its default settings for the given context, but skips the call when the
 * code runs under Robolectric.
 */
package com.zaldetec.whitelabelandroid.initializers;

import android.content.Context;

import com.facebook.stetho.Stetho;
import com.zaldetec.whitelabelandroid.util.TestEnvironment;

public class StethoInitializer implements Initializer {
    private final Context context;

    public StethoInitializer(Context context) {
        this.context = context;
    }

    @Override
    public void initialize() {
        if(!TestEnvironment.isRobolectric()) {
            Stetho.initializeWithDefaults(context);
        }
    }
}
