package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the e.c.a.f.p instance that AppModule builds from a Context.
 */
public final class SettingsStoreFactory implements Factory<e.c.a.f.p> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SettingsStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public e.c.a.f.p get() {
    return provideSettingsStore(module, contextProvider);
  }

  public static SettingsStoreFactory create(AppModule module, Provider<Context> contextProvider) {
    return new SettingsStoreFactory(module, contextProvider);
  }

  public static e.c.a.f.p provideSettingsStore(AppModule instance,
      Provider<Context> contextProvider) {
    return provideNonNullSettingsStore(instance, contextProvider.get());
  }

  /**
   * The module method that builds it is named provideMixpanel. A null return throws a
   * NullPointerException.
   */
  public static e.c.a.f.p provideNonNullSettingsStore(AppModule module, Context context) {
    return Preconditions.checkNotNull(module.provideMixpanel(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
