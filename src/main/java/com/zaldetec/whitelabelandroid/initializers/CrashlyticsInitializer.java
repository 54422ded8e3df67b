/*
 * Starts Fabric with a Crashlytics kit, using the context passed in at construction, when
 * initialize() is called.
 */
package com.zaldetec.whitelabelandroid.initializers;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsInitializer implements Initializer {
    private final Context context;

    public CrashlyticsInitializer(Context context) {
        this.context = context;
    }

    @Override
    public void initialize() {
        io.fabric.sdk.android.Fabric.with(context, new Crashlytics());
    }
}
