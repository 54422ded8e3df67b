/*
 * An adapter for title and value rows, declaring item_property_layout in its annotation. Each
 * holder writes an item's title and value into two text views. The identity check and the content
 * check both use equals.
 */
package com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail.listing;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.ui.TitleDescription;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.view.base.BaseListAdapter;
import com.zaldetec.whitelabelandroid.view.base.BaseRecyclerAdapter;

@ScopeVersion(R.layout.item_property_layout)
public class PaymentListingAdapter
    extends BaseListAdapter<TitleDescription, PaymentListingAdapter.TitleDescriptionViewHolder> {
  
  @Override
  public boolean areContentsTheSame(TitleDescription oldItem, TitleDescription newItem) {
    return oldItem.equals(newItem);
  }
  
  @Override
  public TitleDescriptionViewHolder createItemViewHolder(View view, int type) {
    return new TitleDescriptionViewHolder(view);
  }
  
  @Override
  public boolean areItemsTheSame(TitleDescription oldItem, TitleDescription newItem) {
    // With equals as the identity test, an edited item is not matched to its old version; it
    // counts as a different item.
    return oldItem.equals(newItem);
  }
  
  public static class TitleDescriptionViewHolder extends BaseRecyclerAdapter.BaseViewHolder<TitleDescription> {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
  
    public TitleDescriptionViewHolder(View view) {
      super(view);
    }
    
    @Override
    public void bind(TitleDescription item, int position) {
      // The title goes to the first view, and the item's value, not a description field, goes to
      // the second.
      tvTitle.setText(item.title);
      tvDescription.setText(item.value);
    }
    
  }
}
