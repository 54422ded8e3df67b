/*
 * Dagger factory whose get() yields an InstructionsRepository. provideProxy resolves the API
 * service and the instructions mapper from their providers. provideFundingRepository passes them
 * to RepositoryModule.createFundingInstructionsInteractor, then rejects a null result. The
 * constructor and create() only store their arguments, so nothing is touched until get() runs, and
 * each get() repeats the whole chain.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.response.FundingInstructionsResponse;
import com.zaldetec.whitelabelandroid.data.pojo.instructions.Instructions;
import com.zaldetec.whitelabelandroid.domain.repository.InstructionsRepository;
import com.zaldetec.whitelabelandroid.network.BankApiService;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the InstructionsRepository from RepositoryModule, an API service and the instructions
 * mapper.
 */
public final class FundingRepositoryFactory implements Factory<InstructionsRepository> {
  private final RepositoryModule module;

  /**
   * Despite its name, this provider supplies the BankApiService. provideFundingRepository receives
   * it as identityService.
   */
  private final Provider<BankApiService> contextProvider;

  private final Provider<ConverterWithArg<FundingInstructionsResponse, Instructions, Instructions>>
      instructionsMapperProvider;

  public FundingRepositoryFactory(
      RepositoryModule module,
      Provider<BankApiService> contextProvider,
      Provider<ConverterWithArg<FundingInstructionsResponse, Instructions, Instructions>>
          instructionsMapperProvider) {

    this.module = module;

    this.contextProvider = contextProvider;

    this.instructionsMapperProvider = instructionsMapperProvider;
  }

  @Override
  public InstructionsRepository get() {
    // Nothing is cached, so every call resolves both providers again and asks the module for a
    // repository.
    return provideProxy(module, contextProvider, instructionsMapperProvider);
  }

  public static FundingRepositoryFactory create(
      RepositoryModule module,
      Provider<BankApiService> contextProvider,
      Provider<ConverterWithArg<FundingInstructionsResponse, Instructions, Instructions>>
          instructionsMapperProvider) {
    return new FundingRepositoryFactory(module, contextProvider, instructionsMapperProvider);
  }

  public static InstructionsRepository provideProxy(
      RepositoryModule module,
      Provider<BankApiService> contextProvider,
      Provider<ConverterWithArg<FundingInstructionsResponse, Instructions, Instructions>>
          instructionsMapperProvider) {
    // The API service is resolved before the mapper. If the service provider throws, the mapper is
    // never resolved.
    return FundingRepositoryFactory.provideFundingRepository(
        module, contextProvider.get(), instructionsMapperProvider.get());
  }

  public static InstructionsRepository provideFundingRepository(
      RepositoryModule instance,
      BankApiService identityService,
      ConverterWithArg<FundingInstructionsResponse, Instructions, Instructions>
          instructionsMapper) {
    // The module receives the service first and the mapper second.
    InstructionsRepository fundingInstructionsInteractor =
        instance.createFundingInstructionsInteractor(identityService, instructionsMapper);
    // If the module returns null, this fails with NullPointerException and the given message,
    // keeping null out of anything that injects InstructionsRepository.
    Preconditions.checkNotNull(
        fundingInstructionsInteractor,
        "Cannot return null from a non-@Nullable @Provides method");
    return fundingInstructionsInteractor;
  }
}
