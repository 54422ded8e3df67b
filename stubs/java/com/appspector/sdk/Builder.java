// Stand-in for the AppSpector Android SDK's builder (com.appspector.sdk.Builder), which no registry
// serves. It collects the monitors to run and starts the AppSpector session.
package com.appspector.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Builder {
    private static final List<String> DEFAULT_MONITORS = Arrays.asList(
            "http", "logs", "screenshot", "environment", "location", "performance", "sqlite",
            "shared-preferences", "file-system", "analytics", "commands", "notifications");

    private final Context context;
    private final List<String> monitors = new ArrayList<>();

    Builder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Builder withDefaultMonitors() {
        for (String monitor : DEFAULT_MONITORS) {
            if (!monitors.contains(monitor)) monitors.add(monitor);
        }
        return this;
    }

    public void run(String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("AppSpector API key is empty");
        }
        AppSpector.start(new AppSpector(apiKey, Collections.unmodifiableList(new ArrayList<>(monitors))));
    }

    Context getContext() {
        return context;
    }
}
