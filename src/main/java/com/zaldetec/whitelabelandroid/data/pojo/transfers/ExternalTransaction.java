/*
 * Transfer request to a beneficiary that groups the source customer account, the amount, a reason
 * and an express flag. Setters return this so calls can be chained.
 */
package com.zaldetec.whitelabelandroid.data.pojo.transfers;

import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;

public class ExternalTransaction
{
	private CustomerAccount account;
	private Balance amount;
	private Beneficiary beneficiary;
	/**
	 * Boxed, so it is null until setExpress is called; isExpress reads null as false.
	 */
	private Boolean isExpress;
	private String reason;

	public CustomerAccount getAccount() {
		return account;
	}

	public Balance getAmount() {
		return amount;
	}

	public Beneficiary getBeneficiary() {
		return beneficiary;
	}

	public String getReason() {
		return reason;
	}

	public boolean isExpress() {
		// Boolean.TRUE.equals avoids an unboxing NullPointerException: null and FALSE both give
		// false, and only TRUE gives true.
		return Boolean.TRUE.equals(isExpress);
	}

	public ExternalTransaction setAccount(CustomerAccount account) {
		this.account = account;
		return this;
	}

	public ExternalTransaction setAmount(Balance amount) {
		this.amount = amount;
		return this;
	}

	public ExternalTransaction setBeneficiary(Beneficiary beneficiary) {
		this.beneficiary = beneficiary;
		return this;
	}

	/**
	 * Takes a primitive, so once this has been called the field is never null again.
	 */
	public ExternalTransaction setExpress(boolean express) {
		isExpress = express;
		return this;
	}

	public ExternalTransaction setReason(String reason) {
		this.reason = reason;
		return this;
	}
}
