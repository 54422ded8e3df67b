/*
 * Holds a list of Attachment objects read by Gson from the attachments key. A missing key gives
 * null, not an empty list.
 */
package com.zaldetec.whitelabelandroid.api.model.response.transfers.external;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.Attachment;

import java.util.List;

public class GetAttachmentsResponse {


    @SerializedName(value = "attachments")
    private List<Attachment> attachments;

    public List<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * Keeps the given list reference, so later changes to that list show through getAttachments.
     */
    public GetAttachmentsResponse setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;

        return this;
    }

    @Override
    public String toString() {
        return "GetAttachmentsResponse{" +
                "attachments = '" + attachments + '\'' +
                '}';
    }
}
