/*
 * Dagger factory that resolves a Context on each get and passes it to AppModule.provideMixpanel,
 * rejecting a null result with NullPointerException; it caches nothing, so each call asks the
 * module again.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the MixpanelAPI instance that AppModule builds from a Context.
 */
public final class SettingsStoreFactory implements Factory<MixpanelAPI> {
  private final AppModule module;

  /**
   * Queried on every get rather than once at construction.
   */
  private final Provider<Context> contextProvider;

  public SettingsStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MixpanelAPI get() {
    return provideSettingsStore(module, contextProvider);
  }

  public static SettingsStoreFactory create(AppModule module, Provider<Context> contextProvider) {
    return new SettingsStoreFactory(module, contextProvider);
  }

  public static MixpanelAPI provideSettingsStore(AppModule instance,
      Provider<Context> contextProvider) {
    return provideNonNullSettingsStore(instance, contextProvider.get());
  }

  public static MixpanelAPI provideNonNullSettingsStore(AppModule module, Context context) {
    // Returns whatever instance the module hands back; any sharing of the MixpanelAPI object is up
    // to AppModule.
    return Preconditions.checkNotNull(module.provideMixpanel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
