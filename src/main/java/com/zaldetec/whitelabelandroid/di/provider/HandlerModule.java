/*
 * Builds the app's Initializer variants, each call making a new object: an EmptyInitializer, a
 * DisabledInitializer, and context-based Crashlytics, Stetho and push-notification initializers.
 * The *HandlerFactory classes call these methods and null-check what they return.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.initializers.CrashlyticsInitializer;
import com.zaldetec.whitelabelandroid.initializers.DisabledInitializer;
import com.zaldetec.whitelabelandroid.initializers.EmptyInitializer;
import com.zaldetec.whitelabelandroid.initializers.Initializer;
import com.zaldetec.whitelabelandroid.initializers.PushNotificationInitializer;
import com.zaldetec.whitelabelandroid.initializers.StethoInitializer;

public class HandlerModule {

    Initializer provideNullHandler() {
        return new EmptyInitializer();
    }

    /**
     * Called by LoggingHandlerFactory.
     */
    Initializer providePrefsHandler(Context context) {
        return new CrashlyticsInitializer(context);
    }

    /**
     * Besides the context, the push-notification initializer needs the secure storage and
     * RequestOptions, which SecureHandlerFactory passes through unchanged.
     */
    Initializer provideSecureHandler(Context context, SecureStorage preferenceStore, RequestOptions apiManager) {
        return new PushNotificationInitializer(context,
                preferenceStore,
                apiManager);
    }

    Initializer provideEmptyHandler() {
        return new DisabledInitializer();
    }

    /**
     * Called by PrefsHandlerFactory.
     */
    Initializer provideLoggingHandler(Context context) { return new StethoInitializer(context); }
}
