/*
 * Produces the application Context. get() resolves the Application from its provider and passes it
 * to AppModule.provideContext, which returns getApplicationContext(). Nothing is cached, so the
 * Application provider is queried on each get().
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  public static Context provideInstance(AppModule module,
      Provider<Application> applicationProvider) {
    return proxyProvideContext(module, applicationProvider.get());
  }

  public static ContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#provideContext(Application)}.
   */
  public static Context proxyProvideContext(AppModule instance,
      Application application) {
    Context context = instance.provideContext(application);
    // Throws a NullPointerException with this message if provideContext returns null.
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
