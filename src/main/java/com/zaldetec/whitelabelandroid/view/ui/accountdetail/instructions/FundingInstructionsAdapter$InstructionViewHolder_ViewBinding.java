package com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class FundingInstructionsAdapter$InstructionViewHolder_ViewBinding implements Unbinder {

    public FundingInstructionsAdapter$InstructionViewHolder_ViewBinding(FundingInstructionsAdapter.InstructionViewHolder target, View source) {
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
        target.tvInstructionDetails = Utils.findRequiredViewAsType(source, R.id.tvInstructionDetails, "field 'tvInstructionDetails'", TextView.class);
    }

    public void unbind() {}
}
