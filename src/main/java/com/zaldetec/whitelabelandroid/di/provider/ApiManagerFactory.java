/*
 * Supplies RequestOptions by calling ServicesModule.provideAuthStorage. get() chains through
 * provide() to provideChecked(), and the module is called again on every get() because nothing is
 * stored.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.f.options.RequestOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiManagerFactory implements Factory<RequestOptions> {
  private final ServicesModule module;

  public ApiManagerFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public RequestOptions get() {
    return provide(module);
  }

  public static ApiManagerFactory create(ServicesModule module) {
    return new ApiManagerFactory(module);
  }

  public static RequestOptions provide(ServicesModule module) {
    return provideChecked(module);
  }

  public static RequestOptions provideChecked(ServicesModule module) {
    // A null from the module throws NullPointerException with this message and never reaches the
    // caller.
    return Preconditions.checkNotNull(module.provideAuthStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
