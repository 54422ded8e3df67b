/*
 * Dagger factory for InstructionsUseCase with providers for the identity and instructions
 * repositories. The constructor and create store them, get delegates to newInstance, and
 * newInstance draws one repository from each provider and passes them identity first, then
 * instructions.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.domain.repository.IdentityRepository;
import com.zaldetec.whitelabelandroid.domain.repository.InstructionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstructionsUseCaseFactory implements Factory<InstructionsUseCase> {
    private final Provider<IdentityRepository> profileRepositoryProvider;

    private final Provider<InstructionsRepository> instructionsRepositoryProvider;

    public InstructionsUseCaseFactory(Provider<IdentityRepository> profileRepositoryProvider, Provider<InstructionsRepository> instructionsRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.instructionsRepositoryProvider = instructionsRepositoryProvider;
    }

    public static InstructionsUseCaseFactory create(Provider<IdentityRepository> profileRepositoryProvider, Provider<InstructionsRepository> instructionsRepositoryProvider) {
        return new InstructionsUseCaseFactory(profileRepositoryProvider, instructionsRepositoryProvider);
    }

    public static InstructionsUseCase newInstance(Provider<IdentityRepository> profileRepositoryProvider, Provider<InstructionsRepository> instructionsRepositoryProvider) {
        // Each call asks both providers again, so whether instances are shared between use cases
        // rests with the providers' scoping.
        return new InstructionsUseCase(profileRepositoryProvider.get(), instructionsRepositoryProvider.get());
    }

    @Override
    public InstructionsUseCase get() {
        // get is the entry point Dagger calls; it adds nothing beyond newInstance.
        return newInstance(profileRepositoryProvider, instructionsRepositoryProvider);
    }
}
