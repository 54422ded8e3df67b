/*
 * Groups a card's balance with its list of card transfers for the UI. Both fields stay null until
 * their setters run, and the setters store the given objects as they are.
 */
package com.zaldetec.whitelabelandroid.data.pojo.ui;

import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.CardTransfer;

import java.util.List;

public class CardInfo {

	private Balance balance;
	private List<CardTransfer> transfers;

	public Balance getBalance() {
		return balance;
	}

	public List<CardTransfer> getTransfers() {
		return transfers;
	}

	public void setBalance(Balance balance) {
		this.balance = balance;
	}

	public void setTransfers(List<CardTransfer> transfers) {
		this.transfers = transfers;
	}
}
