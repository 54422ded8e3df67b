/*
 * Static-only helper that gets a StethoInitializer from HandlerModule.provideLoggingHandler, using
 * the given context, and throws NullPointerException if the module returns null.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.zaldetec.whitelabelandroid.initializers.Initializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PrefsHandlerFactory implements Factory<Initializer> {
  public static Initializer provide(HandlerModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideLoggingHandler(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
