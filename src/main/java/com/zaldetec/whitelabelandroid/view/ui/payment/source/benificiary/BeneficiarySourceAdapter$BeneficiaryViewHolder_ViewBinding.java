package com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

/**
 * Binds the row views of BeneficiaryViewHolder; each lookup throws if its id is missing from the
 * item layout.
 */
public class BeneficiarySourceAdapter$BeneficiaryViewHolder_ViewBinding implements Unbinder {
  private BeneficiarySourceAdapter.BeneficiaryViewHolder target;

  public BeneficiarySourceAdapter$BeneficiaryViewHolder_ViewBinding(BeneficiarySourceAdapter.BeneficiaryViewHolder target,
      View source) {
    this.target = target;

    target.mTvBeneficiaryName = Utils.findRequiredViewAsType(source, R.id.tvBeneficiaryName, "field 'mTvBeneficiaryName'", TextView.class);
    target.mTvBeneficiaryAccount = Utils.findRequiredViewAsType(source, R.id.tvBeneficiaryAccount, "field 'mTvBeneficiaryAccount'", TextView.class);
    target.mIvBeneficiaryEdit = Utils.findRequiredViewAsType(source, R.id.ivBeneficiaryEdit, "field 'mIvBeneficiaryEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    BeneficiarySourceAdapter.BeneficiaryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBeneficiaryName = null;
    target.mTvBeneficiaryAccount = null;
    target.mIvBeneficiaryEdit = null;
  }
}
