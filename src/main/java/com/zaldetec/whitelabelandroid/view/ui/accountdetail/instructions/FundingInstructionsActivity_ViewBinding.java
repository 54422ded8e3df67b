package com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;

public class FundingInstructionsActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {

    public FundingInstructionsActivity_ViewBinding(FundingInstructionsActivity target, View source) {
        super(target, source);

        target.rvInstructions = Utils.findRequiredViewAsType(source, R.id.rvInstructions, "field 'rvInstructions'", RecyclerView.class);
        target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tvEmptyText, "field 'tvEmptyText'", TextView.class);
        target.srlInstructions = Utils.findRequiredViewAsType(source, R.id.srlInstructions, "field 'srlInstructions'", SwipeRefreshLayout.class);
    }
}
