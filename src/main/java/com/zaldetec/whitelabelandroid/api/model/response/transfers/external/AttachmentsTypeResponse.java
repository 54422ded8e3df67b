/*
 * Wraps the list of AttachmentType objects read by Gson from the attachment_types key. If the key
 * is absent, the getter returns null rather than an empty list. The setter stores the caller's
 * list itself.
 */
package com.zaldetec.whitelabelandroid.api.model.response.transfers.external;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.AttachmentType;

import java.util.List;

public class AttachmentsTypeResponse {


    @SerializedName(value = "attachment_types")
    private List<AttachmentType> attachmentTypes;


    public List<AttachmentType> getAttachmentTypes() {
        return attachmentTypes;
    }

    public AttachmentsTypeResponse setAttachmentTypes(List<AttachmentType> attachmentTypes) {
        this.attachmentTypes = attachmentTypes;

        return this;
    }

    @Override
    public String toString() {
        // The list's own toString supplies the element text; a null list prints as null.
        return "AttachmentsTypeResponse{" +
                "attachment_types = '" + attachmentTypes + '\'' +
                '}';
    }
}
