/*
 * Attachment record that Gson maps from the snake_case JSON keys attachment_type_id, id and name
 * onto camelCase fields. Setters return this so calls can be chained, and toString prints all
 * three values under the label AttachmentsItem.
 */
package com.zaldetec.whitelabelandroid.data.pojo.transfers;

import com.google.gson.annotations.SerializedName;

public class Attachment
{
	@SerializedName("attachment_type_id")
	private Integer attachmentTypeId;

	@SerializedName("id")
	private Long id;

	@SerializedName("name")
	private String name;

	public Integer getAttachmentTypeId() {
		return attachmentTypeId;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Attachment setAttachmentTypeId(Integer attachmentTypeId) {
		this.attachmentTypeId = attachmentTypeId;
		return this;
	}

	public Attachment setId(Long id) {
		this.id = id;
		return this;
	}

	public Attachment setName(String name) {
		this.name = name;
		return this;
	}

	@Override
	public String toString(){
		return 
				"AttachmentsItem{" + 
				"attachment_type_id = '" + attachmentTypeId + '\'' + 
				",name = '" + name + '\'' + 
				",id = '" + id + '\'' + 
				"}";
	}
}
