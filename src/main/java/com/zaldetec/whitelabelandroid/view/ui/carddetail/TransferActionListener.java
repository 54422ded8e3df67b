/*
 * Declares two no-argument callbacks, onRetry and onDismiss, for implementers.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail;

public interface TransferActionListener {

  void onRetry();

  void onDismiss();
}
