/*
 * Binds PaymentListingActivity's list field to the RecyclerView with ID rvTransactionInfo after
 * the inherited bindings; a missing view or one of another type makes the lookup throw.
 */
package com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail.listing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;

public class PaymentListingActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
  
  public PaymentListingActivity_ViewBinding(PaymentListingActivity target, View source) {
    super(target, source);
    
    target.mRvTransactionInfo = Utils.findRequiredViewAsType(source, R.id.rvTransactionInfo, "field 'mRvTransactionInfo'",
        RecyclerView.class);
  }
}
