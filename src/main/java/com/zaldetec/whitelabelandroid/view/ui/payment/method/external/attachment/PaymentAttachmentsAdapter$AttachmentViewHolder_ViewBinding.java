/*
 * Binds a list row's remove icon, file-name view and file-type view to the holder's fields by id.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.external.attachment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class PaymentAttachmentsAdapter$AttachmentViewHolder_ViewBinding implements Unbinder {
  public PaymentAttachmentsAdapter$AttachmentViewHolder_ViewBinding(PaymentAttachmentsAdapter.AttachmentViewHolder target,
    View source) {
    // Each lookup throws if the id is absent from the row layout or holds another view type,
    // naming the field in the message.
    target.mIvRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove,
      "field 'mIvRemove'", ImageView.class);
    target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName,
      "field 'mTvFileName'", TextView.class);
    target.mTvFileType = Utils.findRequiredViewAsType(source, R.id.tvFileType,
      "field 'mTvFileType'", TextView.class);
  }

  @Override
  public void unbind() {}
}
