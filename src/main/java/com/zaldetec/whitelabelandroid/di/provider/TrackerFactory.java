/*
 * Dagger factory for the Google Analytics Tracker from AppModule.provideTracker. Each get resolves
 * a Context, passes it to the module through two static methods and throws NullPointerException if
 * the module returns null; no tracker is cached in the factory.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public TrackerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    return provideTracker(module, contextProvider);
  }

  public static TrackerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new TrackerFactory(module, contextProvider);
  }

  public static Tracker provideTracker(AppModule instance, Provider<Context> contextProvider) {
    // The Context comes from the provider at call time, so the factory never holds one itself.
    return provideNonNullTracker(instance, contextProvider.get());
  }

  public static Tracker provideNonNullTracker(AppModule module, Context context) {
    return Preconditions.checkNotNull(module.provideTracker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
