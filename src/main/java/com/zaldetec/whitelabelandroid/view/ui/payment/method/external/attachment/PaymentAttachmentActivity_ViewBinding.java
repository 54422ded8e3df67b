/*
 * Binds the four views of the attachment screen to the activity's fields after the base binding
 * runs, looking each one up by id in the source view.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.external.attachment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;

public class PaymentAttachmentActivity_ViewBinding
  extends AbsToolbarActivity_ViewBinding {
  public PaymentAttachmentActivity_ViewBinding(PaymentAttachmentActivity target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing or holds another view type; the quoted
    // field name appears in that error.
    target.mRvAttachments = Utils.findRequiredViewAsType(source, R.id.rvAttachments,
      "field 'mRvAttachments'", RecyclerView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm,
      "field 'mBtnConfirm'", Button.class);
    target.mTvNoFiles = Utils.findRequiredViewAsType(source, R.id.tvNoFiles,
      "field 'mTvNoFiles'", TextView.class);
    target.mFlLoaderHolder = Utils.findRequiredViewAsType(source, R.id.flLoaderHolder,
      "field 'mFlLoaderHolder'", FrameLayout.class);
  }
}
