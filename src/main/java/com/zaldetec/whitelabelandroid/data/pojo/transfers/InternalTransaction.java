/*
 * Transfer request between accounts holding the source customer account, the recipient in two
 * forms (an account object and an account number string), the amount and a reason. Setters return
 * this so calls can be chained, and toString renders every field for inspection.
 */
package com.zaldetec.whitelabelandroid.data.pojo.transfers;

import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.RecipientAccount;

public class InternalTransaction
{
	private CustomerAccount account;
	/**
	 * The recipient object and recipientAccountNumber are stored separately, so setting one leaves
	 * the other unchanged.
	 */
	private RecipientAccount recipient;
	private String recipientAccountNumber;
	private Balance amount;
	private String reason;

	public CustomerAccount getAccount() {
		return account;
	}

	public Balance getAmount() {
		return amount;
	}

	public String getReason() {
		return reason;
	}

	public RecipientAccount getRecipient() {
		return recipient;
	}

	public String getRecipientAccountNumber() {
		return recipientAccountNumber;
	}

	public InternalTransaction setAccount(CustomerAccount account) {
		this.account = account;
		return this;
	}

	public InternalTransaction setAmount(Balance amount) {
		this.amount = amount;
		return this;
	}

	public InternalTransaction setReason(String reason) {
		this.reason = reason;
		return this;
	}

	public InternalTransaction setRecipient(RecipientAccount recipient) {
		this.recipient = recipient;
		return this;
	}

	public InternalTransaction setRecipientAccountNumber(String recipientAccountNumber) {
		this.recipientAccountNumber = recipientAccountNumber;
		return this;
	}

	@Override
	public String toString()
	{
		// Labels the output InternalTransfer and relies on each nested object's own toString for
		// account, recipient and amount; an unset string field prints as
		// recipientAccountNumber='null'.
		return "InternalTransfer{" +
				"account=" + account +
				", recipient=" + recipient +
				", recipientAccountNumber='" + recipientAccountNumber + '\'' +
				", amount=" + amount +
				", reason='" + reason + '\'' +
				'}';
	}
}
