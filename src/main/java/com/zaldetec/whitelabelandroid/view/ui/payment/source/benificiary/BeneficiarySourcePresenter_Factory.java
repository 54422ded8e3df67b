package com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary;

import com.zaldetec.whitelabelandroid.data.repository.BeneficiaryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a BeneficiarySourcePresenter with a BeneficiaryUseCase from the
 * provider.
 */
public final class BeneficiarySourcePresenter_Factory implements Factory<BeneficiarySourcePresenter> {
  private final Provider<BeneficiaryUseCase> beneficiaryRepositoryProvider;

  public BeneficiarySourcePresenter_Factory(Provider<BeneficiaryUseCase> beneficiaryRepositoryProvider) {
    this.beneficiaryRepositoryProvider = beneficiaryRepositoryProvider;
  }

  @Override
  public BeneficiarySourcePresenter get() {
    return newInstance(beneficiaryRepositoryProvider.get());
  }

  public static BeneficiarySourcePresenter_Factory create(
      Provider<BeneficiaryUseCase> beneficiaryRepositoryProvider) {
    return new BeneficiarySourcePresenter_Factory(beneficiaryRepositoryProvider);
  }

  public static BeneficiarySourcePresenter newInstance(BeneficiaryUseCase beneficiaryRepository) {
    return new BeneficiarySourcePresenter(beneficiaryRepository);
  }
}
