/*
 * Static-only helper that takes the DisabledInitializer from HandlerModule.provideEmptyHandler and
 * throws NullPointerException if the module returns null.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.initializers.Initializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EmptyHandlerFactory implements Factory<Initializer> {
  public static Initializer provide(HandlerModule instance) {
    return Preconditions.checkNotNull(instance.provideEmptyHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
