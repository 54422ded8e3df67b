/*
 * Pairs an account's payment list with its AccountInfo for the UI. The constructor sets both once
 * and the class has no setters.
 */
package com.zaldetec.whitelabelandroid.data.pojo.ui;

import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;

import java.util.List;

public class AccountData {

  private List<AccountPayment> accountPayments;
  private AccountInfo accountInfo;

  public AccountData(List<AccountPayment> accountPayments, AccountInfo accountInfo) {
    this.accountPayments = accountPayments;
    this.accountInfo = accountInfo;
  }

  public AccountInfo getAccountInfo() {
    return accountInfo;
  }

  /**
   * Returns the list reference passed to the constructor.
   */
  public List<AccountPayment> getAccountPayments() {
    return accountPayments;
  }
}
