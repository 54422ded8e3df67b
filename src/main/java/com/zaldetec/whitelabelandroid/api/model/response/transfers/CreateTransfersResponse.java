/*
 * Holds the reply to a transfer creation. Gson fills an id and a flag saying whether documents are
 * mandatory, from the keys id and is_documents_mandatory.
 */
package com.zaldetec.whitelabelandroid.api.model.response.transfers;

import com.google.gson.annotations.SerializedName;

public class CreateTransfersResponse {


    @SerializedName(value = "id")
    private Long id;
    /**
     * Kept as a boxed Boolean so an absent key stays null; isDocumentsMandatory folds that null
     * into false.
     */
    @SerializedName(value="is_documents_mandatory")
    private Boolean isDocumentsMandatory;

    public Long getId() {
        return id;
    }

    public boolean isDocumentsMandatory() {
        // A missing value counts as false.
        return isDocumentsMandatory != null && isDocumentsMandatory;
    }

    /**
     * Boxes the primitive argument, so after this call the field is never null.
     */
    public CreateTransfersResponse setDocumentsMandatory(boolean documentsMandatory) {
        isDocumentsMandatory = documentsMandatory;
        return this;
    }

    public CreateTransfersResponse setId(Long id) {
        this.id = id;

        return this;
    }

    @Override
    public String toString() {
        return "ExternalPaymentResponse{" +
                "id = '" + id + '\'' +
                ",is_documents_mandatory = '" + isDocumentsMandatory + '\''+
                '}';
    }

}
