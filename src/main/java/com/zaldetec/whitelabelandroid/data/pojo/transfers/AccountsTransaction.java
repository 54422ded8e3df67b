/*
 * Request body for a transfer between accounts, holding the source account id, amount, description
 * and destination account number. Each setter stores its argument and returns this, so calls can
 * be chained; any field never set stays null.
 */
package com.zaldetec.whitelabelandroid.data.pojo.transfers;

import com.zaldetec.whitelabelandroid.data.pojo.Balance;

public class AccountsTransaction
{
	private Long    accountId;
	private Balance amount;
	private String  description;
	private Long    destAccountNumber;

	public Long getAccountId() {
		return accountId;
	}

	public Balance getAmount() {
		return amount;
	}

	public String getDescription() {
		return description;
	}

	public Long getDestAccountNumber() {
		return destAccountNumber;
	}

	/**
	 * Chaining example: new AccountsTransaction().setAccountId(1L).setAmount(b) sets both fields
	 * in one expression.
	 */
	public AccountsTransaction setAccountId(Long accountId) {
		this.accountId = accountId;
		return this;
	}

	public AccountsTransaction setAmount(Balance amount) {
		this.amount = amount;
		return this;
	}

	public AccountsTransaction setDescription(String description) {
		this.description = description;
		return this;
	}

	public AccountsTransaction setDestAccountNumber(Long destAccountNumber) {
		this.destAccountNumber = destAccountNumber;
		return this;
	}
}
