package com.zaldetec.whitelabelandroid;

import com.zaldetec.whitelabelandroid.testing.SoftAndroidKeyStore;

import java.io.IOException;
import java.lang.reflect.Field;

import bank.BankServer;
import devliving.online.securedpreferencestore.SecuredPreferenceStore;

/**
 * FinanceApp as the runs start it (robolectric.properties names this class): before the real
 * FinanceApp.onCreate builds the component, it starts a fresh bank server stand-in on a free loopback
 * port, points the app's bank.baseUrl setting at it and registers the software AndroidKeyStore. Each
 * test is a fresh install: the secure store's process-wide instance from an earlier test is dropped.
 */
public class TestFinanceApp extends FinanceApp {

    public BankServer bank;

    @Override
    public void onCreate() {
        try {
            // Port 0 lets the system pick a free port, and port() reports the one taken.
            bank = BankServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Set before super.onCreate, since the component built there reads bank.baseUrl.
        System.setProperty("bank.baseUrl", "http://127.0.0.1:" + bank.port() + "/api/client/");
        // Outside services the libraries would call (OneSignal's API and the like) can't be had here: any
        // HTTP(S) call off this machine goes to a closed loopback port and fails at once.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }
        System.setProperty("http.nonProxyHosts", "localhost|127.0.0.1");
        // Installed before super.onCreate, so the keystore is there when the app starts.
        SoftAndroidKeyStore.install();
        try {
            Field instance = SecuredPreferenceStore.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            // Clearing the static instance makes the next use build a store for this test's
            // application, not reuse the previous test's. A missing field fails at once with
            // IllegalStateException.
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        // Stops the server so each test's port and threads are released.
        bank.stop();
        super.onTerminate();
    }
}
