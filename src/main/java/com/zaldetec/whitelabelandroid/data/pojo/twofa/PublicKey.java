/*
 * Public key carried as a JSON object with the members kty, use, e and n, which are the member
 * names of an RSA JSON Web Key; all four are kept as plain strings.
 */
package com.zaldetec.whitelabelandroid.data.pojo.twofa;

import com.google.gson.annotations.SerializedName;

public class PublicKey
{
	@SerializedName("e")
	private String E;

	@SerializedName("kty")
	private String kty;

	@SerializedName("use")
	private String use;

	@SerializedName("n")
	private String N;

	public String getE() {
		return E;
	}

	public String getKty() {
		return kty;
	}

	public String getN() {
		return N;
	}

	public String getUse() {
		return use;
	}

	public void setE(String e) {
		E = e;
	}

	public void setKty(String kty) {
		this.kty = kty;
	}

	public void setN(String n) {
		N = n;
	}

	public void setUse(String use) {
		this.use = use;
	}

	@Override
	public String toString(){
		return 
				"PublicKey{" + 
				"kty = '" + kty + '\'' + 
				",e = '" + E + '\'' + 
				",use = '" + use + '\'' + 
				",n = '" + N + '\'' + 
				"}";
	}
}
