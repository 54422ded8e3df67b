/*
 * Registers a JCA Provider under the name the app asks for, with a keystore and AES, RSA and EC
 * generators. Each generator reads the alias and size from the Android parameter spec, makes the
 * key with a JDK or Bouncy Castle generator, and stores the key or pair in one static map. Store
 * reads and writes that same map, so a key made by a generator is found through KeyStore under its
 * alias. install must run before the app first looks up the provider. It also empties the map, so
 * no key from an earlier test in the same JVM survives.
 */
package com.zaldetec.whitelabelandroid.testing;

import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Software stand-in for the device's "AndroidKeyStore" security provider, which Robolectric lacks (the
 * real one lives in the device's keystore hardware/daemon). Keys are made by the JDK's own generators and
 * kept in memory under the alias the KeyGenParameterSpec / KeyPairGeneratorSpec names.
 */
public final class SoftAndroidKeyStore extends Provider {

    /**
     * Holds a SecretKey for each AES alias and a KeyPair for each RSA or EC alias. Insertion order
     * is kept, so engineAliases lists aliases in the order they were made.
     */
    private static final Map<String, Object> ENTRIES = Collections.synchronizedMap(new LinkedHashMap<>());

    private SoftAndroidKeyStore() {
        // KeyStore and generator lookups find the provider by this exact name. Each put maps a JCA
        // service to a nested class by name; the JCA creates that class reflectively, so each
        // class is public with a public no-argument constructor.
        super("AndroidKeyStore", "1.0", "software stand-in for the Android keystore");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
        put("KeyPairGenerator.EC", EcGenerator.class.getName());
    }

    /** Registers a fresh, empty key store for this sandbox (each run starts like a new device). */
    public static void install() {
        // Security.addProvider does nothing when a provider of the same name is present. Removing
        // it first makes a second install take effect.
        Security.removeProvider("AndroidKeyStore");
        // The map is static and outlives any provider instance, so it must be emptied here.
        ENTRIES.clear();
        Security.addProvider(new SoftAndroidKeyStore());
    }

    /**
     * Only the two Android spec types carry an alias. Any other spec, null included, fails with
     * InvalidAlgorithmParameterException.
     */
    static String alias(AlgorithmParameterSpec spec) throws InvalidAlgorithmParameterException {
        if (spec instanceof KeyGenParameterSpec) return ((KeyGenParameterSpec) spec).getKeystoreAlias();
        if (spec instanceof KeyPairGeneratorSpec) return ((KeyPairGeneratorSpec) spec).getKeystoreAlias();
        throw new InvalidAlgorithmParameterException("no keystore alias in " + spec);
    }

    /**
     * A positive size in the spec wins; otherwise the fallback is kept. For example, a spec asking
     * for 128 with fallback 256 gives 128, while a spec of another type gives 256.
     */
    static int size(AlgorithmParameterSpec spec, int fallback) {
        int size = spec instanceof KeyGenParameterSpec ? ((KeyGenParameterSpec) spec).getKeySize()
                : spec instanceof KeyPairGeneratorSpec ? ((KeyPairGeneratorSpec) spec).getKeySize() : -1;
        return size > 0 ? size : fallback;
    }

    /** The certificate the keystore hands out for a key pair: it carries the public key only. */
    static final class PublicKeyCertificate extends Certificate {
        private final PublicKey key;

        PublicKeyCertificate(PublicKey key) {
            super("SOFT");
            this.key = key;
        }

        /**
         * Returns the public key's own encoding, not an X.509 certificate.
         */
        @Override public byte[] getEncoded() { return key.getEncoded(); }
        @Override public void verify(PublicKey k) { throw new UnsupportedOperationException(); }
        @Override public void verify(PublicKey k, String p) { throw new UnsupportedOperationException(); }
        @Override public String toString() { return "PublicKeyCertificate " + key.getAlgorithm(); }
        @Override public PublicKey getPublicKey() { return key; }
    }

    /**
     * Starts at 256 bits. An init with only a size changes the size; an init with a spec sets both
     * alias and size. The SecureRandom argument is ignored by every init.
     */
    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        private int size = 256;

        /**
         * Keeps whatever size and alias were set before.
         */
        @Override protected void engineInit(SecureRandom random) { }
        @Override protected void engineInit(int keysize, SecureRandom random) { size = keysize; }

        @Override
        protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) throws InvalidAlgorithmParameterException {
            alias = alias(spec);
            size = size(spec, size);
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // SunJCE is named outright, so the key never comes from whichever provider ranks
                // first for AES.
                KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                generator.init(size);
                SecretKey key = generator.generateKey();
                // A generator initialised only by size has no alias. Its key is returned but not
                // stored, so Store cannot find it.
                if (alias != null) ENTRIES.put(alias, key);
                return key;
            } catch (Exception e) {
                // engineGenerateKey cannot throw checked exceptions, so any failure is wrapped.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Serves both RSA and EC; the constructor fixes the algorithm and default size. The public
     * no-argument constructor gives RSA at 2048 bits.
     */
    public static class RsaGenerator extends KeyPairGeneratorSpi {
        private final String algorithm;
        private String alias;
        private int size;

        public RsaGenerator() { this("RSA", 2048); }

        RsaGenerator(String algorithm, int size) {
            this.algorithm = algorithm;
            this.size = size;
        }

        @Override public void initialize(int keysize, SecureRandom random) { size = keysize; }

        @Override
        public void initialize(AlgorithmParameterSpec spec, SecureRandom random) throws InvalidAlgorithmParameterException {
            alias = alias(spec);
            size = size(spec, size);
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // EC from Bouncy Castle: in the sandbox SunEC's generator cannot even be constructed
                // (its first "EC" AlgorithmParameters cannot map a key size to a curve).
                KeyPairGenerator generator = "EC".equals(algorithm)
                        ? KeyPairGenerator.getInstance(algorithm, new org.bouncycastle.jce.provider.BouncyCastleProvider())
                        : KeyPairGenerator.getInstance(algorithm, "SunRsaSign");
                // The size is the spec's size when it sets one, else the constructor's default.
                generator.initialize(size);
                KeyPair pair = generator.generateKeyPair();
                // As with AES, only an aliased pair is kept for Store to find.
                if (alias != null) ENTRIES.put(alias, pair);
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class EcGenerator extends RsaGenerator {
        /**
         * EC defaults to 256 bits and takes the Bouncy Castle branch in generateKeyPair.
         */
        public EcGenerator() { super("EC", 256); }
    }

    /**
     * Every method ignores passwords and protection parameters; all state lives in the shared map.
     */
    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            Object entry = ENTRIES.get(alias);
            // A pair yields its private half and a secret key comes back as is. An unknown alias
            // gives null, since the cast of null passes.
            return entry instanceof KeyPair ? ((KeyPair) entry).getPrivate() : (Key) entry;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            // The chain is one certificate wrapping the public key, or null when the alias holds
            // no pair.
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Object entry = ENTRIES.get(alias);
            // Secret keys have no certificate, so only pairs give one.
            return entry instanceof KeyPair ? new PublicKeyCertificate(((KeyPair) entry).getPublic()) : null;
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            Object entry = ENTRIES.get(alias);
            // An unknown alias gives null, not an exception.
            if (entry instanceof KeyPair) return new KeyStore.PrivateKeyEntry(((KeyPair) entry).getPrivate(), engineGetCertificateChain(alias));
            if (entry instanceof SecretKey) return new KeyStore.SecretKeyEntry((SecretKey) entry);
            return null;
        }

        @Override
        public boolean engineEntryInstanceOf(String alias, Class<? extends KeyStore.Entry> type) {
            // Goes through engineGetEntry, so asking whether an AES alias is a PrivateKeyEntry
            // answers false.
            KeyStore.Entry entry = engineGetEntry(alias, null);
            return entry != null && type.isInstance(entry);
        }

        /**
         * The date is the time of this call, not the time the key was made.
         */
        @Override public Date engineGetCreationDate(String alias) { return ENTRIES.containsKey(alias) ? new Date() : null; }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // For a private key, the public half is taken from chain[0], so the chain must hold a
            // certificate. Any other key is stored as is. Either way, an earlier entry under the
            // alias is replaced.
            ENTRIES.put(alias, key instanceof PrivateKey ? new KeyPair(chain[0].getPublicKey(), (PrivateKey) key) : key);
        }

        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { ENTRIES.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(ENTRIES.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return ENTRIES.containsKey(alias); }
        @Override public int engineSize() { return ENTRIES.size(); }
        /**
         * Every alias counts as a key entry, since certificate-only entries cannot be set.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return ENTRIES.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Load and store do nothing. The usual KeyStore.load(null) call therefore only marks the
         * store loaded, and its contents stay in memory.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }
}
