package com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.BeneficiaryNames;
import com.zaldetec.whitelabelandroid.view.base.BaseSelectableAdapter;

/**
 * Rows of saved beneficiaries: name and account, plus an edit icon that goes to the EditListener;
 * a tap elsewhere on the row selects it and goes to the selection listener.
 */
@ScopeVersion(R.layout.item_payment_source_beneficiary)
public class BeneficiarySourceAdapter
    extends BaseSelectableAdapter<Beneficiary, BeneficiarySourceAdapter.BeneficiaryViewHolder> {

  private EditListener editListener;

  @Override
  public BeneficiaryViewHolder createItemViewHolder(View view, int viewType) {
    return new BeneficiaryViewHolder(view, this);
  }

  @Override
  public boolean areItemsTheSame(Beneficiary oldItem, Beneficiary newItem) {
    return oldItem.getId() == newItem.getId();
  }

  @Override
  public boolean areContentsTheSame(Beneficiary oldItem, Beneficiary newItem) {
    return oldItem.toString().equals(newItem.toString());
  }

  public void setEditListener(EditListener editListener) {
    this.editListener = editListener;
  }

  interface EditListener {
    void onEditBeneficiary(Beneficiary beneficiary);
  }

  public static class BeneficiaryViewHolder extends BaseSelectableAdapter.BaseSelectableViewHolder<Beneficiary> {

    @BindView(R.id.tvBeneficiaryName)
    TextView mTvBeneficiaryName;

    @BindView(R.id.tvBeneficiaryAccount)
    TextView mTvBeneficiaryAccount;

    @BindView(R.id.ivBeneficiaryEdit)
    ImageView mIvBeneficiaryEdit;

    private final BeneficiarySourceAdapter adapter;

    public BeneficiaryViewHolder(View itemView, BeneficiarySourceAdapter adapter) {
      super(itemView);
      this.adapter = adapter;
    }

    @Override
    public void bind(Beneficiary item, int index, boolean isSelected) {
      mTvBeneficiaryName.setText(BeneficiaryNames.getDisplayName(item));
      mTvBeneficiaryAccount.setText(BeneficiaryNames.getAccountIdentifier(item));
      mIvBeneficiaryEdit.setOnClickListener(v -> {
        if (adapter.editListener != null) adapter.editListener.onEditBeneficiary(item);
      });
    }
  }
}
