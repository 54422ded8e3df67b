// Stand-in for the AppSpector Android SDK (com.appspector.sdk.AppSpector), which no registry serves.
// Only the members the app calls: build(Context) starts a Builder; Builder.run starts the session.
package com.appspector.sdk;

import android.content.Context;
import android.util.Log;

import java.util.List;

public final class AppSpector {
    private static AppSpector shared;

    private final String apiKey;
    private final List<String> monitors;

    AppSpector(String apiKey, List<String> monitors) {
        this.apiKey = apiKey;
        this.monitors = monitors;
    }

    public static Builder build(Context context) {
        return new Builder(context);
    }

    /**
     * The session started last by Builder.run, or null before any run.
     */
    public static synchronized AppSpector shared() {
        return shared;
    }

    static synchronized void start(AppSpector appSpector) {
        shared = appSpector;
        // This stub only records the session and logs it, unlike the AppSpector SDK, which streams
        // the monitors' data to the AppSpector service.
        Log.i("AppSpector", "session started with monitors " + appSpector.monitors);
    }

    public List<String> getMonitors() {
        return monitors;
    }

    public String getApiKey() {
        return apiKey;
    }
}
