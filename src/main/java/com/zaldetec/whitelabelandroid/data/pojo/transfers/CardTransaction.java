/*
 * Request body for a transfer that also names a card, holding the account and card ids, amount,
 * description and destination account number. It has the same fields as AccountsTransaction plus
 * cardId. Each setter stores its argument unchecked and returns this so calls can be chained, and
 * any field never set stays null.
 */
package com.zaldetec.whitelabelandroid.data.pojo.transfers;

import com.zaldetec.whitelabelandroid.data.pojo.Balance;

public class CardTransaction
{
	private Long    accountId;
	private Balance amount;
	private Long    cardId;
	private String  description;
	private Long    destAccountNumber;

	public Long getAccountId() {
		return accountId;
	}

	public Balance getAmount() {
		return amount;
	}

	public Long getCardId() {
		return cardId;
	}

	public String getDescription() {
		return description;
	}

	public Long getDestAccountNumber() {
		return destAccountNumber;
	}

	public CardTransaction setAccountId(Long accountId) {
		this.accountId = accountId;
		return this;
	}

	public CardTransaction setAmount(Balance amount) {
		this.amount = amount;
		return this;
	}

	public CardTransaction setCardId(Long cardId) {
		this.cardId = cardId;
		return this;
	}

	public CardTransaction setDescription(String description) {
		this.description = description;
		return this;
	}

	public CardTransaction setDestAccountNumber(Long destAccountNumber) {
		this.destAccountNumber = destAccountNumber;
		return this;
	}
}
