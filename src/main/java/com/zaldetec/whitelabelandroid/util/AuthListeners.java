/*
 * Holds one static method that accepts a fingerprint listener and discards it.
 */
package com.zaldetec.whitelabelandroid.util;

public final class AuthListeners {

  public static void registerCallback(FingerprintHelper.AuthListener listener) {
    // no-op
  }
}
