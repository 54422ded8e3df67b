package com.zaldetec.whitelabelandroid.di.provider;

import android.app.Application;
import android.content.Context;

import f.a.c_2;
import f.a.g_2;

import g.a.a;

/**
 * Provider that turns the Application into its application context through AppModule.
 */
public final class ContextFactory implements c_2<Context> {
  private final AppModule module;

  private final a<Application> applicationProvider;

  public ContextFactory(AppModule module, a<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  public static Context provideInstance(AppModule module,
      a<Application> applicationProvider) {
    return proxyProvideContext(module, applicationProvider.get());
  }

  public static ContextFactory create(AppModule module,
      a<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#provideContext(Application)}.
   */
  public static Context proxyProvideContext(AppModule instance,
      Application application) {
    Context context = instance.provideContext(application);
    // Fails fast on a null context because the binding is not nullable.
    g_2.a(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
