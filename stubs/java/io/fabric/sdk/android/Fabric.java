// Stand-in for Fabric (io.fabric.sdk.android.Fabric), which no registry serves: with() starts the
// given kits once per process; isInitialized() tells whether that has happened.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Fabric {
    private static Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            List<Kit> list = new ArrayList<>();
            Collections.addAll(list, kits);
            // Kits start synchronously on the calling thread in this stub, whereas Fabric runs kit
            // initialization on a background executor.
            for (Kit kit : list) kit.onStart(appContext);
            singleton = new Fabric(appContext, Collections.unmodifiableList(list));
        }
        return singleton;
    }

    public static synchronized boolean isInitialized() {
        return singleton != null;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T extends Kit> T getKit(Class<T> cls) {
        // Before with() this stub returns null, unlike Fabric, which throws IllegalStateException.
        if (singleton == null) return null;
        for (Kit kit : singleton.kits) {
            if (cls.isInstance(kit)) return (T) kit;
        }
        return null;
    }
}
