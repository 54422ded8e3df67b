/*
 * Static-only helper that gets a CrashlyticsInitializer from HandlerModule.providePrefsHandler,
 * using the given context, and throws NullPointerException if the module returns null.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.zaldetec.whitelabelandroid.initializers.Initializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LoggingHandlerFactory implements Factory<Initializer> {
  public static Initializer provide(HandlerModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePrefsHandler(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
