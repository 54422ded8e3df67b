/*
 * Mutable box for one selected account id, shared by the adapter and its rows; createDefault
 * starts it at -1, meaning nothing is selected.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.account;

public class SelectedAccountHolder {

  private long id;

  public SelectedAccountHolder(long id) {
    this.id = id;
  }

  public static SelectedAccountHolder createDefault() {
    return new SelectedAccountHolder(-1);
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }
}
