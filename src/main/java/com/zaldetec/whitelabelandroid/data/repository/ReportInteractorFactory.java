/*
 * Supplies ReportInteractor instances for Dagger from a single ReportRepository provider.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.domain.repository.ReportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportInteractorFactory implements Factory<ReportInteractor> {
  private final Provider<ReportRepository> reportRepositoryProvider;

  public ReportInteractorFactory(Provider<ReportRepository> reportRepositoryProvider) {
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  public static ReportInteractorFactory create(
      Provider<ReportRepository> reportRepositoryProvider) {
    return new ReportInteractorFactory(reportRepositoryProvider);
  }

  /**
   * Resolves the provider once per call, so the repository instance depends on how that provider
   * is scoped.
   */
  public static ReportInteractor newInstance(Provider<ReportRepository> reportRepositoryProvider) {
    return new ReportInteractor(reportRepositoryProvider.get());
  }

  @Override
  public ReportInteractor get() {
    // Builds a new interactor on every call through newInstance.
    return newInstance(reportRepositoryProvider);
  }
}
