/*
 * Fills a list row holder's title and description TextViews from its item view by ID, and the
 * lookup throws if either view is missing. unbind does nothing, so both fields stay set after it
 * is called.
 */
package com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail.listing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class PaymentListingAdapter$TitleDescriptionViewHolder_ViewBinding implements Unbinder {
  
  public PaymentListingAdapter$TitleDescriptionViewHolder_ViewBinding(
      PaymentListingAdapter.TitleDescriptionViewHolder target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
        TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'",
        TextView.class);
  }

  public void unbind() {}
}
