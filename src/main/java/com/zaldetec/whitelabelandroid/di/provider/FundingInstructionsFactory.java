/*
 * get() goes through provideProxy to provideFundingInstructions, which asks the
 * ApplicationComponent for its funding-instructions merger and rejects null. No provider is
 * resolved, so the result depends only on what fundingInstructionsMerger returns.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.response.FundingInstructionsResponse;
import com.zaldetec.whitelabelandroid.data.pojo.instructions.Instructions;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the converter that merges a FundingInstructionsResponse into an Instructions value. It
 * comes from ApplicationComponent.fundingInstructionsMerger and needs no other dependencies.
 */
public final class FundingInstructionsFactory implements Factory<ConverterWithArg<FundingInstructionsResponse, Instructions, Instructions>> {
  /**
   * The ApplicationComponent serves as the module; it is the only state held and is set once in
   * the constructor.
   */
  private final ApplicationComponent module;

  public FundingInstructionsFactory(ApplicationComponent module) {
    this.module = module;
  }

  public static FundingInstructionsFactory create(ApplicationComponent module) {
    return new FundingInstructionsFactory(module);
  }

  public static ConverterWithArg<FundingInstructionsResponse, Instructions, Instructions> provideProxy(
      ApplicationComponent instance) {
    return provideFundingInstructions(instance);
  }

  public static ConverterWithArg<FundingInstructionsResponse, Instructions, Instructions> provideFundingInstructions(
      ApplicationComponent instance) {
    // checkNotNull throws NullPointerException with this message if fundingInstructionsMerger
    // returns null.
    return Preconditions.checkNotNull(instance.fundingInstructionsMerger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConverterWithArg<FundingInstructionsResponse, Instructions, Instructions> get() {
    return provideProxy(module);
  }
}
