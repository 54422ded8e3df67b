/*
 * Dagger factory whose get returns the untyped Object from AppModule.provideObject through two
 * static forwarding methods; a null from the module throws NullPointerException, and nothing is
 * cached between calls.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectFactory implements Factory<Object> {
  private final AppModule module;

  public ObjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideObject(module);
  }

  public static ObjectFactory create(AppModule module) {
    return new ObjectFactory(module);
  }

  public static Object provideObject(AppModule instance) {
    return provideNonNullObject(instance);
  }

  public static Object provideNonNullObject(AppModule module) {
    return Preconditions.checkNotNull(module.provideObject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
