/*
 * get() calls provideProxy, which resolves the BankApiService and passes it to
 * provideReportRepository. That method calls the module and rejects null, so callers never receive
 * a null repository.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.domain.repository.ReportRepository;
import com.zaldetec.whitelabelandroid.network.BankApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ReportRepository from RepositoryModule.createReportRepository, given only the API
 * service. The provider is resolved on each get().
 */
public final class ServiceFactory implements Factory<ReportRepository> {
  /**
   * The RepositoryModule that builds the repository; it is set once in the constructor.
   */
  private final RepositoryModule module;

  private final Provider<BankApiService> sessionProvider;

  public ServiceFactory(RepositoryModule module, Provider<BankApiService> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static ServiceFactory create(RepositoryModule module,
      Provider<BankApiService> sessionProvider) {
    return new ServiceFactory(module, sessionProvider);
  }

  public static ReportRepository provideProxy(RepositoryModule instance,
      Provider<BankApiService> sessionProvider) {
    return provideReportRepository(instance, sessionProvider.get());
  }

  public static ReportRepository provideReportRepository(RepositoryModule instance, BankApiService se) {
    // checkNotNull throws NullPointerException with this message if createReportRepository returns
    // null.
    return Preconditions.checkNotNull(instance.createReportRepository(se), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReportRepository get() {
    return provideProxy(module, sessionProvider);
  }
}
