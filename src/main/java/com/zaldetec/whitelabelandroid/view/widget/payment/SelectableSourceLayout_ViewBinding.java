/*
 * Fills SelectableSourceLayout's seven bound fields from views found by id under the source view,
 * each cast to its field's type. A missing view makes the lookup fail with a message naming the
 * quoted field, and unbind clears nothing.
 */
package com.zaldetec.whitelabelandroid.view.widget.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

public class SelectableSourceLayout_ViewBinding implements Unbinder {
  public SelectableSourceLayout_ViewBinding(SelectableSourceLayout target, View source) {
    target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.tvPlaceholder, "field 'tvPlaceholder'", TextView.class);
    target.ivPlaceholder = Utils.findRequiredViewAsType(source, R.id.ivPlaceholder, "field 'ivPlaceholder'", ImageView.class);
    target.llFilledData = Utils.findRequiredViewAsType(source, R.id.llFilledData, "field 'llFilledData'", LinearLayout.class);
    target.ivTypeIcon = Utils.findRequiredViewAsType(source, R.id.ivTypeIcon, "field 'ivTypeIcon'", ImageView.class);
    target.tvMajorTitle = Utils.findRequiredViewAsType(source, R.id.tvMajorTitle, "field 'tvMajorTitle'", TextView.class);
    // Cast to CurrencyTextView, so the layout must declare that class for tvMinorTitle, which
    // setMinorBalance depends on.
    target.tvMinorTitle = Utils.findRequiredViewAsType(source, R.id.tvMinorTitle, "field 'tvMinorTitle'", CurrencyTextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'mTvError'", TextView.class);
  }

  public void unbind() {}
}
