/*
 * Outcome of creating a transfer: its id and whether documents are mandatory. The documents flag
 * starts as false, so isDocumentsMandatory returns false until the setter is called.
 */
package com.zaldetec.whitelabelandroid.data.pojo.transfers;

public class TransferCreationResult
{
	private Long id;
	private Boolean documentsMandatory = false;

	public Long getId() {
		return id;
	}

	public Boolean isDocumentsMandatory() {
		return documentsMandatory;
	}

	public TransferCreationResult setDocumentsMandatory(Boolean documentsMandatory) {
		this.documentsMandatory = documentsMandatory;
		return this;
	}

	public TransferCreationResult setId(Long id) {
		this.id = id;
		return this;
	}
}
