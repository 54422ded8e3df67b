package com.zaldetec.whitelabelandroid.util;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.KeyUse;
import com.nimbusds.jose.jwk.RSAKey;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Password transform and the device key of the app 2FA channel.
 */
public class CryptoUtils {

    /**
     * Deterministic: the same password always gives the same string (lower-case hex of its
     * SHA-256), so a typed password can be compared with the stored one and is never kept in
     * clear.
     */
    public static String encrypt(String password) {
        try {
            // SHA-256 yields 32 bytes, so the result is always 64 hex characters.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // A negative byte still prints as two digits, e.g. -1 gives "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new 2048-bit RSA signing key with a random key id; its private JWK is stored as the user
     * secret and its public part is sent on enrollment.
     */
    public static RSAKey generateKey() throws JOSEException {
        return new RSAKeyGenerator(2048)
                .keyUse(KeyUse.SIGNATURE)
                .keyID(UUID.randomUUID().toString())
                .generate();
    }

    /**
     * Signs the claim with the key as a compact JWS.
     */
    public static String sign(RSAKey key, String claim, String value) throws JOSEException {
        return TokenUtils.createJws(key, claim, value);
    }
}
