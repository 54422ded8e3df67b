/*
 * Dagger factory that yields a TokenStorage from ServicesModule.provideSessionStorage. get() and
 * the static provide path share one route: provide resolves the Context, and provideChecked calls
 * the module and rejects a null result.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.zaldetec.whitelabelandroid.domain.storage.TokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the TokenStorage that ServicesModule.provideSessionStorage builds from a Context; each
 * get() asks the module again.
 */
public final class TokenStorageFactory implements Factory<TokenStorage> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  public TokenStorageFactory(ServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenStorage get() {
    return provide(module, contextProvider);
  }

  /**
   * Same as the constructor; neither adds caching or scoping.
   */
  public static TokenStorageFactory create(ServicesModule module, Provider<Context> contextProvider) {
    return new TokenStorageFactory(module, contextProvider);
  }

  public static TokenStorage provide(ServicesModule module, Provider<Context> contextProvider) {
    // The Context provider is resolved on every call, just before the module builds storage.
    return provideChecked(module, contextProvider.get());
  }

  public static TokenStorage provideChecked(ServicesModule module, Context context) {
    // A null from the module throws NullPointerException with this message, so injection never
    // receives null.
    return Preconditions.checkNotNull(module.provideSessionStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
