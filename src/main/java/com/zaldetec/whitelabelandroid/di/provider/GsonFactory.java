/*
 * Dagger factory that returns the Gson instance from AppModule.provideGson through two static
 * forwarding methods, throwing NullPointerException if the module yields null; it keeps no
 * instance, so each get asks the module again.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(AppModule instance) {
    return provideNonNullGson(instance);
  }

  public static Gson provideNonNullGson(AppModule module) {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
