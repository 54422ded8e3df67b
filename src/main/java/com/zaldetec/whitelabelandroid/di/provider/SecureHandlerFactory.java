/*
 * Static-only helper that passes a context, secure storage and RequestOptions to
 * HandlerModule.provideSecureHandler, which builds a PushNotificationInitializer from them. A null
 * result throws NullPointerException instead of reaching the caller.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.initializers.Initializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SecureHandlerFactory implements Factory<Initializer> {
  public static Initializer provide(HandlerModule instance, Context context,
      SecureStorage preferenceStore, RequestOptions apiManager) {
    return Preconditions.checkNotNull(instance.provideSecureHandler(context, preferenceStore, apiManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
