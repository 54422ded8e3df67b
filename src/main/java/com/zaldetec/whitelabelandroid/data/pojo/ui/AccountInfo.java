/*
 * Holds one UI flag that says whether to show funding instructions. The no-argument constructor
 * leaves it false, and the other constructor or the setter sets it.
 */
package com.zaldetec.whitelabelandroid.data.pojo.ui;

public class AccountInfo {

  private boolean showFundingInstructions = false;

  public AccountInfo() {
  }

  public boolean isShowFundingInstructions() {
    return showFundingInstructions;
  }

  public void setShowFundingInstructions(boolean showFundingInstructions) {
    this.showFundingInstructions = showFundingInstructions;
  }

  public AccountInfo(boolean showFundingInstructions) {
    this.showFundingInstructions = showFundingInstructions;
  }
}
