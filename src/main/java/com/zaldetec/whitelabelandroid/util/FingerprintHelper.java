/*
 * Runs fingerprint sign-in on Android. The Builder gathers the fingerprint service, the Android
 * key store, a SHA256withECDSA Signature and an EC key-pair generator. build() creates an EC
 * signing key that needs user authentication, wraps the Signature in a CryptoObject and
 * initialises it with the stored private key. authenticate() initialises the signature again,
 * starts a scan with this object as the framework callback and then tells the AuthListener it is
 * ready. Framework results go back to the listener, some of them delayed on a main-looper Handler,
 * while the listening flag and the stored CancellationSignal link starting, cancelling and error
 * reporting.
 */
package com.zaldetec.whitelabelandroid.util;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import com.zaldetec.whitelabelandroid.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.ECGenParameterSpec;

import timber.log.Timber;

/**
 * The framework calls the overridden callbacks below for the scan started in startAuthentication,
 * because this object is passed there as the callback.
 */
public class FingerprintHelper extends FingerprintManager.AuthenticationCallback {
  /**
   * startAuthentication sets this and cancelAuthentication clears it, so null means there is no
   * scan to cancel.
   */
  private CancellationSignal cancellationSignal;

  private final Signature signature;
  private final FingerprintManager fingerprintManager;
  private final FingerprintManager.CryptoObject cryptoObject;
  private final KeyStore keyStore;
  private final KeyPairGenerator keyPairGenerator;
  private final Context context;
  private final AuthListener callback;
  private final boolean retryEnabled;

  /**
   * Delayed listener calls are posted here, so they run on the main thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Goes false when a scan starts and true on cancel, and onAuthenticationError reports only while
   * it is false, so errors that arrive after cancelAuthentication are not shown.
   */
  private boolean listening = true;
  /**
   * Only notifies the listener to start listening again; it does not call
   * fingerprintManager.authenticate itself.
   */
  private Runnable retryRunnable = new Runnable() {
    @Override
    public void run() {
      callback.onStartListening();
    }
  };

  /**
   * Only reached through Builder.build(). The key must exist before initSignature runs, because
   * initSignature reads it under the alias "fingerprint".
   */
  private FingerprintHelper(
          Context context,
          AuthListener callback,
          FingerprintManager fingerprintManager,
          KeyguardManager keyguardManager,
          KeyStore keyStore,
          Signature signature,
          KeyPairGenerator keyPairGenerator,
          boolean retryEnabled) throws InvalidAlgorithmParameterException, ProviderException {

    this.fingerprintManager = fingerprintManager;
    this.keyStore = keyStore;
    this.signature = signature;
    this.keyPairGenerator = keyPairGenerator;
    this.context = context;
    this.callback = callback;
    this.retryEnabled = retryEnabled;

    //generate the signing key pair in the Android key store
    createKey();

    // The CryptoObject wraps this same Signature instance, so later initSignature calls
    // re-initialise the object that each scan uses.
    cryptoObject = new FingerprintManager.CryptoObject(signature);
    initSignature();
  }

  @TargetApi(Build.VERSION_CODES.M)
  private void createKey() throws
          InvalidAlgorithmParameterException, ProviderException {
    // Builds an EC secp256r1 signing key with SHA-256 under the alias "fingerprint"; the key store
    // allows it to be used only after the user authenticates.
    KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("fingerprint",
            KeyProperties.PURPOSE_SIGN)
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
            .setUserAuthenticationRequired(true)
            .build();

    // The generator must be initialised with the spec before generateKeyPair, which stores the
    // pair in the key store.
    keyPairGenerator.initialize(spec);
    keyPairGenerator.generateKeyPair();
  }

  /**
   * Returns true once the signature is ready to sign. It returns false below API M or when the key
   * was permanently invalidated, and it turns any other key store failure into a RuntimeException.
   */
  private boolean initSignature() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      try {
        // The Android key store is loaded with no stream before the key is read from it.
        keyStore.load(null);
        PrivateKey privateKey = (PrivateKey) keyStore.getKey("fingerprint", null);
        signature.initSign(privateKey);
        return true;
      } catch (KeyPermanentlyInvalidatedException e) {
        // A false result makes authenticate() skip both the scan and the onReady call.
        return false;
      } catch (KeyStoreException
              | CertificateException
              | UnrecoverableKeyException
              | IOException
              | NoSuchAlgorithmException
              | InvalidKeyException
              | ProviderException e) {
        Timber.e(e);
        throw new RuntimeException("Failed to init Cipher", e);
      }
    }
    return false;
  }

  /**
   * Cancels the authentication.
   */
  public void cancelAuthentication() {
    // Acts only when a scan was started and not yet cancelled, so calling it twice is harmless.
    if (cancellationSignal != null) {
      // The flag is set before cancel() so that any error the cancellation produces is ignored by
      // onAuthenticationError.
      listening = true;
      cancellationSignal.cancel();
      cancellationSignal = null;
    }
  }

  /**
   * The order matters: startAuthentication fires onStartListening, or onReset when no fingerprint
   * is available, before onReady is called.
   */
  public void authenticate() {
    if (initSignature()) {
      startAuthentication(true);
      callback.onReady();
    }
  }

  /**
   * Stops listening for fingerprints.
   */
  public void stop() {
    cancelAuthentication();
  }

  @Override
  public void onAuthenticationError(int errMsgId, CharSequence errString) {
    // While a scan is active, the error is shown and onReset follows 1600 ms later.
    if (!listening) {
      callback.showError(errString);
      handler.postDelayed(callback::onReset, 1600);
    }
  }

  @Override
  public void onAuthenticationFailed() {
    callback.showError(context.getString(R.string.fingerprint_not_recognized));
    // A failed authentication attempt lets the user try again
    if (retryEnabled) {
      // When retries are on, onStartListening fires 1600 ms after the error text is shown.
      handler.postDelayed(retryRunnable, 1600);
    }
  }

  @Override
  public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    callback.showError(helpString);
    if (retryEnabled) {
      handler.postDelayed(retryRunnable, 1600);
    }
  }

  @Override
  public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
    super.onAuthenticationSucceeded(result);
    // Removes any pending retry so that onStartListening cannot fire after a success.
    handler.removeCallbacks(retryRunnable);
    callback.showSuccess(context.getString(R.string.fingerprint_validated));
    // The success text is shown first, and onSuccess follows 1300 ms later.
    handler.postDelayed(callback::onSuccess, 1300);
  }

  /**
   * Checks whether fingerprint hardware is present and at least one fingerprint is enrolled.
   */
  public boolean isFingerprintAvailable() {
    return fingerprintManager.isHardwareDetected()
            && fingerprintManager.hasEnrolledFingerprints();
  }

  /**
   * Starts fingerprint authentication flow, or resets the listener if no fingerprint is available.
   *
   * @param forceDataRefresh - nothing happens unless this is true
   */
  public void startAuthentication(boolean forceDataRefresh) {
    // A false argument makes the whole call do nothing.
    if (!forceDataRefresh) {
      return;
    }
    if (isFingerprintAvailable()) {

      // Each scan gets a fresh signal, which cancelAuthentication later uses.
      cancellationSignal = new CancellationSignal();
      listening = false;
      fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
      callback.onStartListening();
    } else {
      // callback comes from Builder.setCallback and stays null if that was never called.
      if (callback != null) {
        callback.onReset();
      }
    }
  }

  public interface AuthListener {
    void onSuccess();

    void showError(CharSequence error);

    void showSuccess(CharSequence text);

    void onStartListening();

    void onReady();

    void onReset();
  }

  /**
   * Looks up services and crypto instances in its constructor; retryEnabled defaults to true.
   */
  public static class Builder {
    private final KeyguardManager keyguardManager;
    private final FingerprintManager fingerprintManager;
    private final Signature signature;
    private final KeyStore keyStore;
    private final KeyPairGenerator keyPairGenerator;
    private Context context;
    private AuthListener callback;
    private boolean retryEnabled = true;

    /**
     * Throws if the AndroidKeyStore provider or the named algorithms are unavailable.
     */
    public Builder(Context context)
            throws KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, ProviderException {

      this.context = context;
      fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
      keyguardManager = context.getSystemService(KeyguardManager.class);
      keyStore = KeyStore.getInstance("AndroidKeyStore");
      signature = Signature.getInstance("SHA256withECDSA");
      keyPairGenerator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
    }

    public Builder setCallback(AuthListener callback) {
      this.callback = callback;
      return this;
    }

    public Builder setRetryEnabled(boolean retryEnabled) {
      this.retryEnabled = retryEnabled;
      return this;
    }

    /**
     * Each call runs the constructor, which generates the signing key again.
     */
    public FingerprintHelper build()
            throws InvalidAlgorithmParameterException, ProviderException {
      return new FingerprintHelper(context, callback, fingerprintManager, keyguardManager,
              keyStore, signature, keyPairGenerator, retryEnabled);
    }
  }

}
