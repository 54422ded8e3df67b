/*
 * Assigns HeaderView's tvHeader from the TextView with id tvHeader under the source view; unbind
 * clears nothing, so the reference stays set.
 */
package com.zaldetec.whitelabelandroid.view.widget.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class HeaderView_ViewBinding implements Unbinder {
  public HeaderView_ViewBinding(HeaderView target, View source) {
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
  }

  public void unbind() {}
}
