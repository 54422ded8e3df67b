/*
 * Fetches funding instructions for a payment in a given currency from the bank API and converts
 * the response into an Instructions object with the injected mapper.
 */
package com.zaldetec.whitelabelandroid.repository.impl;

import com.zaldetec.whitelabelandroid.api.model.response.FundingInstructionsResponse;
import com.zaldetec.whitelabelandroid.data.pojo.instructions.Instructions;
import com.zaldetec.whitelabelandroid.network.BankApiService;
import com.zaldetec.whitelabelandroid.domain.repository.InstructionsRepository;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;

import io.reactivex.Single;

public class FundingInstructionsRepositoryImpl implements InstructionsRepository {

    private final BankApiService api;
    private final ConverterWithArg<FundingInstructionsResponse, Instructions, Instructions> instructionsMapper;

    public FundingInstructionsRepositoryImpl(
            BankApiService api,
            ConverterWithArg<FundingInstructionsResponse, Instructions, Instructions> instructionsMapper
    ) {
        this.api = api;
        this.instructionsMapper = instructionsMapper;
    }

    @Override
    public Single<Instructions> getInstructions(long paymentId, String currency) {
        // Only the one-argument convert of the mapper is used, so no existing Instructions is
        // merged in.
        return api.getFundingInstructions(paymentId, currency)
                .map(instructionsMapper::convert);
    }
}
