/*
 * Supplies FirstLaunchStorage by resolving a Context from its provider and passing it to
 * ServicesModule.provideFileStorage. get() goes through provide(), which reads the context
 * provider on every call, and on to provideChecked(), which takes a Context that is already
 * resolved. Nothing is cached, so each get() asks the module again.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.zaldetec.whitelabelandroid.domain.storage.FirstLaunchStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<FirstLaunchStorage> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  public PreferenceStoreFactory(ServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirstLaunchStorage get() {
    return provide(module, contextProvider);
  }

  public static PreferenceStoreFactory create(ServicesModule module, Provider<Context> contextProvider) {
    return new PreferenceStoreFactory(module, contextProvider);
  }

  public static FirstLaunchStorage provide(ServicesModule module, Provider<Context> contextProvider) {
    return provideChecked(module, contextProvider.get());
  }

  public static FirstLaunchStorage provideChecked(ServicesModule module, Context context) {
    // A null storage from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFileStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
