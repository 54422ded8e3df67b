/*
 * Wraps a list of Attachment objects under the attachments key. The setter stores the caller's
 * list reference, so the caller's later changes to that list appear when it is serialized. A null
 * list is omitted under Gson's defaults.
 */
package com.zaldetec.whitelabelandroid.api.model.request.transfer.external;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.Attachment;

import java.util.List;

public class ApplyAttachmentTypesRequest {

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public ApplyAttachmentTypesRequest setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
        return this;
    }

    @Override
    public String toString() {
        // Relies on List.toString, which formats each Attachment through its own toString.
        return "ApplyAttachmentTypesRequest{" +
                "attachments = '" + attachments + '\'' +
                "}";
    }

    @SerializedName("attachments")
    private List<Attachment> attachments;
}
