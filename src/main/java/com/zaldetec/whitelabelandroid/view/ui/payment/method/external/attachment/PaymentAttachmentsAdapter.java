/*
 * Shows the transfer's attachments as rows with a file name, a type name and a remove icon. The
 * type list set by the activity is handed to each holder when it is created. The holder uses it in
 * bind to turn an attachment's type id into a readable name. A tap on the remove icon is reported
 * with the row position to every registered listener.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.external.attachment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.Attachment;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.AttachmentType;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.view.base.BaseListAdapter;
import com.zaldetec.whitelabelandroid.view.base.BaseRecyclerAdapter;

import java.util.List;

@ScopeVersion(R.layout.item_attachment)
public class PaymentAttachmentsAdapter
  extends BaseListAdapter<Attachment, PaymentAttachmentsAdapter.AttachmentViewHolder> {

  /**
   * Passed by reference to each holder at creation; replacing it later affects only holders
   * created afterwards.
   */
  private List<AttachmentType> attachmentTypes;

  public void setAttachmentTypes(List<AttachmentType> types) {
    this.attachmentTypes = types;
  }

  @Override
  public AttachmentViewHolder createItemViewHolder(View itemView, int viewType) {
    return new AttachmentViewHolder(itemView, attachmentTypes);
  }

  @Override
  public boolean areContentsTheSame(Attachment oldItem, Attachment newItem) {
    return oldItem.getId() == newItem.getId();
  }

  @Override
  public boolean areItemsTheSame(Attachment oldItem, Attachment newItem) {
    return oldItem.getAttachmentTypeId() == newItem.getAttachmentTypeId()
           && oldItem.getName().equals(newItem.getName());
  }

  static class AttachmentViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Attachment> {

    @BindView(R.id.ivRemove) ImageView mIvRemove;
    @BindView(R.id.tvFileName) TextView mTvFileName;
    @BindView(R.id.tvFileType) TextView mTvFileType;

    private final List<AttachmentType> attachmentTypes;

    public AttachmentViewHolder(View itemView, List<AttachmentType> attachmentTypes) {
      super(itemView);
      this.attachmentTypes = attachmentTypes;

      itemView.setOnClickListener(null); // only the remove icon reacts to clicks

      // Reports the holder's current adapter position to each listener; the activity maps that
      // position back to an attachment.
      mIvRemove.setOnClickListener(v -> {
        if(this.listeners != null && !this.listeners.isEmpty()) {
          for (BaseRecyclerAdapter.OnItemClickListener listener : this.listeners) {
            listener.onItemClick(getAdapterPosition());
          }
        }
      });
    }

    @Override
    public void bind(Attachment item, int viewType) {
      mTvFileName.setText(item.getName());
      // Linear search by type id; with several matches the last one wins, and with none the type
      // text keeps whatever it held before.
      for (AttachmentType attachmentType : attachmentTypes) {
        if (attachmentType.getId() == item.getAttachmentTypeId()){
          mTvFileType.setText(attachmentType.getName());
        }
      }
    }

  }

}
