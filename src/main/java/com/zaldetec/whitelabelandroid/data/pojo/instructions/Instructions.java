/*
 * Collects groups of bank funding instructions as a list of lists; addList appends one group and
 * returns this for chaining.
 */
package com.zaldetec.whitelabelandroid.data.pojo.instructions;

import java.util.ArrayList;
import java.util.List;

public class Instructions {
    private List<List<BankFundingInstruction>> instructions = new ArrayList<>();

    public Instructions addList(List<BankFundingInstruction> instructions) {
        this.instructions.add(instructions);
        return this;
    }

    /**
     * Returns the internal list itself, so changes made by callers show up here.
     */
    public List<List<BankFundingInstruction>> getInstructions() {
        return instructions;
    }
}
