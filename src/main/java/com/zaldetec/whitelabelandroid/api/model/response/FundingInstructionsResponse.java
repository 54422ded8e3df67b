/*
 * Holds the BankFundingInstruction list from bank_funding_instructions in one public final field;
 * final stops reassignment only, since the constructor keeps the caller's list reference and its
 * contents stay changeable.
 */
package com.zaldetec.whitelabelandroid.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.instructions.BankFundingInstruction;

import java.util.List;

public class FundingInstructionsResponse {

    @SerializedName("bank_funding_instructions")
    public final List<BankFundingInstruction> bankFundingInstructions;

    public FundingInstructionsResponse(List<BankFundingInstruction> bankFundingInstructions) {
        this.bankFundingInstructions = bankFundingInstructions;
    }
}
