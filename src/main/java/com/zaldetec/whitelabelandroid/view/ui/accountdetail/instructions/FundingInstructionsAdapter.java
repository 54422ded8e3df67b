package com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.instructions.BankFundingInstruction;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.view.base.BaseListAdapter;
import com.zaldetec.whitelabelandroid.view.base.BaseRecyclerAdapter;

import java.util.Objects;

/**
 * One row per bank a payment can be sent to: bank name over currency and IBAN.
 */
@ScopeVersion(R.layout.item_funding_instruction)
public class FundingInstructionsAdapter extends BaseListAdapter<BankFundingInstruction, FundingInstructionsAdapter.InstructionViewHolder> {

    @Override
    public InstructionViewHolder createItemViewHolder(View view, int viewType) {
        return new InstructionViewHolder(view);
    }

    @Override
    public boolean areItemsTheSame(BankFundingInstruction oldItem, BankFundingInstruction newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(BankFundingInstruction oldItem, BankFundingInstruction newItem) {
        return Objects.equals(oldItem, newItem);
    }

    public static class InstructionViewHolder extends BaseRecyclerAdapter.BaseViewHolder<BankFundingInstruction> {
        @BindView(R.id.tvBankName)
        TextView tvBankName;
        @BindView(R.id.tvInstructionDetails)
        TextView tvInstructionDetails;

        public InstructionViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(BankFundingInstruction instruction, int position) {
            tvBankName.setText(instruction.bankName);
            tvInstructionDetails.setText(instruction.currencyCode + " · " + instruction.iban);
        }
    }
}
