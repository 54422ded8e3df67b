package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.data.pojo.instructions.Instructions;
import com.zaldetec.whitelabelandroid.domain.repository.IdentityRepository;
import com.zaldetec.whitelabelandroid.domain.repository.InstructionsRepository;

import io.reactivex.Single;

public class InstructionsUseCase {

    private final IdentityRepository profileRepository;

    private final InstructionsRepository instructionsRepository;

    public InstructionsUseCase(
            IdentityRepository profileRepository, InstructionsRepository instructionsRepository) {
        this.profileRepository = profileRepository;
        this.instructionsRepository = instructionsRepository;
    }

    /**
     * Not moved to Schedulers.io(), so it runs wherever the profile Single subscribes. The profile
     * id is needed before the instructions lookup.
     */
    public Single<? extends Instructions> getInstructions(String accountId) {
        return profileRepository
                .refreshProfile()
                .flatMap(profile -> instructionsRepository.getInstructions(profile.getProfileId(), accountId));
    }


}
