package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.BeneficiaryAccount;
import com.zaldetec.whitelabelandroid.presenter.Converter;
import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;

import f.a.c_2;
import f.a.g_2;

/**
 * Provider for the mapper from a beneficiary to the external transfer account model.
 */
public final class BeneficiaryProviderFactory implements c_2<Converter<Beneficiary, BeneficiaryAccount>> {
  private final TransferMappers module;

  public BeneficiaryProviderFactory(TransferMappers module) {
    this.module = module;
  }

  @Override
  public Converter<Beneficiary, BeneficiaryAccount> get() {
    return provideInstance(module);
  }

  public static Converter<Beneficiary, BeneficiaryAccount> provideInstance(TransferMappers module) {
    return proxyProvideBeneficiary(module);
  }

  public static BeneficiaryProviderFactory create(TransferMappers module) {
    return new BeneficiaryProviderFactory(module);
  }

  /**
   * Proxies {@link TransferMappers#beneficiaryAccountMapper()}.
   */
  public static Converter<Beneficiary, BeneficiaryAccount> proxyProvideBeneficiary(TransferMappers instance) {
    Converter<Beneficiary, BeneficiaryAccount> mapper = instance.beneficiaryAccountMapper();
    // Fails fast on a null mapper because the binding is not nullable.
    g_2.a(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}
