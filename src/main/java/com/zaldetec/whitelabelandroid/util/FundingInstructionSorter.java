/*
 * Sorts the list in place by getOrderType in descending order, because the comparator subtracts
 * the first value from the second.
 */
package com.zaldetec.whitelabelandroid.util;

import com.zaldetec.whitelabelandroid.data.pojo.instructions.FundingInstruction;

import java.util.Collections;
import java.util.List;

public class FundingInstructionSorter {

    public static void sortByOrderType(List<? extends FundingInstruction> list){
        Collections.sort(list, (firstFundingInstruction, otherFundingInstruction) -> otherFundingInstruction.getOrderType() - firstFundingInstruction.getOrderType());
    }
}
