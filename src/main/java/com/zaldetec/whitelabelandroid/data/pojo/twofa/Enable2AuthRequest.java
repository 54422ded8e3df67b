/*
 * Request holding a device name, a public key and a token. Gson uses JSON keys identical to the
 * field names, and publicKey is nested, so it serializes as a JSON object.
 */
package com.zaldetec.whitelabelandroid.data.pojo.twofa;

import com.google.gson.annotations.SerializedName;

public class Enable2AuthRequest
{
	@SerializedName("deviceName")
	private String deviceName;

	@SerializedName("publicKey")
	private PublicKey publicKey;

	@SerializedName("token")
	private String token;

	public String getDeviceName() {
		return deviceName;
	}

	public PublicKey getPublicKey() {
		return publicKey;
	}

	public String getToken() {
		return token;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setPublicKey(PublicKey publicKey) {
		this.publicKey = publicKey;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String toString(){
		return 
				"Enable2AuthRequest{" +
				"publicKey = '" + publicKey + '\'' + 
				",deviceName = '" + deviceName + '\'' + 
				",token = '" + token + '\'' + 
				"}";
	}
}
