/*
 * Hands the activity its request options by writing the public field; this must happen before
 * onCreate reads it.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.pin;

import com.zaldetec.whitelabelandroid.f.options.RequestOptions;

public final class PinActivityInjector {
    public static void inject(PinActivity target, RequestOptions requestOptions) {
        target.requestOptions = requestOptions;
    }
}
