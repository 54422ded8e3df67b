/*
 * Dagger factory for the FlagSource built by RepositoryModule.createPaymentInteractor, which wraps
 * a FirstLaunchStorage in a new TwoFaStatusSource. get resolves the storage provider, then calls
 * the module through providePaymentInteractor and rejects a null result.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.domain.storage.FirstLaunchStorage;
import com.zaldetec.whitelabelandroid.domain.repository.FlagSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentInteractorFactory implements Factory<FlagSource> {
  private final RepositoryModule module;

  /**
   * Yields the FirstLaunchStorage passed to the module on each get.
   */
  private final Provider<FirstLaunchStorage> paymentServiceProvider;

  public PaymentInteractorFactory(RepositoryModule module,
      Provider<FirstLaunchStorage> paymentServiceProvider) {
    this.module = module;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  @Override
  public FlagSource get() {
    return provide(module, paymentServiceProvider);
  }

  public static PaymentInteractorFactory create(RepositoryModule module,
      Provider<FirstLaunchStorage> paymentServiceProvider) {
    return new PaymentInteractorFactory(module, paymentServiceProvider);
  }

  public static FlagSource provide(RepositoryModule instance,
      Provider<FirstLaunchStorage> paymentServiceProvider) {
    // The storage is resolved first, so a provider failure stops the call before the module runs.
    return providePaymentInteractor(instance, paymentServiceProvider.get());
  }

  public static FlagSource providePaymentInteractor(RepositoryModule instance,
      FirstLaunchStorage paymentService) {
    return Preconditions.checkNotNull(instance.createPaymentInteractor(paymentService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
