/*
 * Lists payment details as title and value rows and lets the user share them as text. The rows
 * arrive as a parcelable list under "key-listing-items" in the launch intent and are pushed into
 * an adapter. The share menu item formats the "key-payment-amount" extra together with the
 * adapter's current items.
 */
package com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail.listing;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.ui.TitleDescription;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeLevel;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.IntentUtils;
import com.zaldetec.whitelabelandroid.util.TextFormatter;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;

import java.util.ArrayList;

@FragmentScope
@ScopeVersion(R.layout.activity_transaction_details)
@ScopeLevel(R.menu.menu_single_send)
public class PaymentListingActivity extends AbsToolbarActivity {
  
  @BindView(R.id.rvTransactionInfo)
  RecyclerView mRvTransactionInfo;
  private final PaymentListingAdapter adapter = new PaymentListingAdapter();
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.transaction_details);
    // Without the list extra the screen keeps only its title, because no layout manager or adapter
    // is attached to the list.
    if (!getIntent().hasExtra("key-listing-items")) {
      return;
    }
    ArrayList<TitleDescription> listItems = getIntent().getParcelableArrayListExtra("key-listing-items");
    mRvTransactionInfo.setLayoutManager(new LinearLayoutManager(this));
    mRvTransactionInfo.setAdapter(adapter);
    adapter.setItems(listItems);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    
    if (item.getItemId() == R.id.send_info) {
      // The shared text is built from the adapter's items, so it matches the rows on screen.
      IntentUtils.shareText(this, TextFormatter.formatPaymentDetails(this, getIntent().getStringExtra("key-payment-amount"), adapter.getItems()));
    }
    
    // The base class still receives every item, including send_info after the share has started.
    return super.onOptionsItemSelected(item);
  }
}
