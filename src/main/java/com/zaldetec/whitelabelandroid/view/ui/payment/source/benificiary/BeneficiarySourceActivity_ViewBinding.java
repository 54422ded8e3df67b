package com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;

/**
 * Binds the views of BeneficiarySourceActivity after the toolbar views are bound by the
 * superclass.
 */
public class BeneficiarySourceActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
  public BeneficiarySourceActivity_ViewBinding(BeneficiarySourceActivity target, View source) {
    super(target, source);

    target.mRvBeneficiaries = Utils.findRequiredViewAsType(source, R.id.rvBeneficiaries, "field 'mRvBeneficiaries'", RecyclerView.class);
    target.mLBeneficiaryEmptyView = Utils.findRequiredView(source, R.id.lBeneficiaryEmptyView, "field 'mLBeneficiaryEmptyView'");
    target.mBtnAddBeneficiary = Utils.findRequiredViewAsType(source, R.id.btnAddBeneficiary, "field 'mBtnAddBeneficiary'", Button.class);
  }
}
