/*
 * Supplies the converter from Beneficiary to BeneficiaryAccount by calling
 * ApplicationComponent.beneficiaryAccountMapper(). The chain of get(), provideInstance and the
 * proxy runs on every request, because nothing is cached here.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.BeneficiaryAccount;
import com.zaldetec.whitelabelandroid.presenter.Converter;
import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BeneficiaryProviderFactory implements Factory<Converter<Beneficiary, BeneficiaryAccount>> {
  private final ApplicationComponent module;

  public BeneficiaryProviderFactory(ApplicationComponent module) {
    this.module = module;
  }

  @Override
  public Converter<Beneficiary, BeneficiaryAccount> get() {
    return provideInstance(module);
  }

  public static Converter<Beneficiary, BeneficiaryAccount> provideInstance(ApplicationComponent module) {
    return proxyProvideBeneficiary(module);
  }

  public static BeneficiaryProviderFactory create(ApplicationComponent module) {
    return new BeneficiaryProviderFactory(module);
  }

  /**
   * Proxies {@link ApplicationComponent#beneficiaryAccountMapper()}.
   */
  public static Converter<Beneficiary, BeneficiaryAccount> proxyProvideBeneficiary(ApplicationComponent instance) {
    Converter<Beneficiary, BeneficiaryAccount> mapper = instance.beneficiaryAccountMapper();
    // A null mapper raises a NullPointerException with this message here, rather than being
    // injected.
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}
