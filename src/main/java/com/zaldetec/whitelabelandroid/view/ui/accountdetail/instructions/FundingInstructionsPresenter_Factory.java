package com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions;

import com.zaldetec.whitelabelandroid.data.repository.InstructionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FundingInstructionsPresenter_Factory implements Factory<FundingInstructionsPresenter> {
    private final Provider<InstructionsUseCase> repositoryProvider;

    public FundingInstructionsPresenter_Factory(Provider<InstructionsUseCase> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FundingInstructionsPresenter get() {
        return newInstance(repositoryProvider.get());
    }

    public static FundingInstructionsPresenter_Factory create(Provider<InstructionsUseCase> repositoryProvider) {
        return new FundingInstructionsPresenter_Factory(repositoryProvider);
    }

    public static FundingInstructionsPresenter newInstance(InstructionsUseCase repository) {
        return new FundingInstructionsPresenter(repository);
    }
}
