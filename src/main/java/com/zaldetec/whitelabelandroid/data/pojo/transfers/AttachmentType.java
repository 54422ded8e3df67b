/*
 * Attachment kind with an Integer id and a name, which Gson reads from the keys id and name.
 */
package com.zaldetec.whitelabelandroid.data.pojo.transfers;

import com.google.gson.annotations.SerializedName;

public class AttachmentType
{
	@SerializedName("id")
	private Integer id;

	@SerializedName("name")
	private String name;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public AttachmentType setId(Integer id) {
		this.id = id;
		return this;
	}

	public AttachmentType setName(String name) {
		this.name = name;
		return this;
	}

	@Override
	public String toString(){
		return 
				"AttachmentTypesItem{" + 
				"name = '" + name + '\'' + 
				",id = '" + id + '\'' + 
				"}";
	}
}
