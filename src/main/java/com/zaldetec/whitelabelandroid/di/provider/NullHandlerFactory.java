/*
 * Static-only helper that takes the EmptyInitializer from HandlerModule.provideNullHandler and
 * throws NullPointerException if the module returns null.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.initializers.Initializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NullHandlerFactory implements Factory<Initializer> {
  public static Initializer provide(HandlerModule instance) {
    return Preconditions.checkNotNull(instance.provideNullHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
