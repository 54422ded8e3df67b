package com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;

public class FundingInstructionDetailActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {

    public FundingInstructionDetailActivity_ViewBinding(FundingInstructionDetailActivity target, View source) {
        super(target, source);

        target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tvInstruction, "field 'tvInstruction'", TextView.class);
    }
}
