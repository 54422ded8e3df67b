/*
 * Dagger factory for the converter that turns a Beneficiary into BeneficiaryDetails. get calls the
 * static provide method, which forwards to the non-null variant, and that one asks the
 * ApplicationComponent for beneficiaryDetailsMapper and checks the result. The factory holds no
 * converter of its own, so each get asks the component again.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.BeneficiaryDetails;
import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BeneficiaryTransformerFactory implements Factory<Converter<Beneficiary, BeneficiaryDetails>> {
  private final ApplicationComponent module;

  public BeneficiaryTransformerFactory(ApplicationComponent module) {
    this.module = module;
  }

  @Override
  public Converter<Beneficiary, BeneficiaryDetails> get() {
    return provideBeneficiaryTransformer(module);
  }

  public static BeneficiaryTransformerFactory create(ApplicationComponent module) {
    return new BeneficiaryTransformerFactory(module);
  }

  public static Converter<Beneficiary, BeneficiaryDetails> provideBeneficiaryTransformer(
      ApplicationComponent instance) {
    return provideNonNullBeneficiaryTransformer(instance);
  }

  public static Converter<Beneficiary, BeneficiaryDetails> provideNonNullBeneficiaryTransformer(
      ApplicationComponent module) {
    // checkNotNull throws NullPointerException with this message if the mapper is null, so a
    // missing binding fails at injection rather than on first use.
    return Preconditions.checkNotNull(module.beneficiaryDetailsMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
