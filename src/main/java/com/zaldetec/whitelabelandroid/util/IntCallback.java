/*
 * Declares a single-method callback that delivers one int result.
 */
package com.zaldetec.whitelabelandroid.util;

public interface IntCallback {
  void onResult(int res);
}
