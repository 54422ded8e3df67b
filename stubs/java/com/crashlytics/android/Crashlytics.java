// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), which no registry serves: a Fabric
// kit that keeps the non-fatal errors it is given and writes them to the log.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";
    private final List<Throwable> loggedExceptions = new ArrayList<>();

    public Crashlytics() {
    }

    /**
     * Records a non-fatal error; before Fabric.with has started Crashlytics it is dropped with a
     * warning, as the real SDK does.
     */
    public static void logException(Throwable throwable) {
        Crashlytics crashlytics = Fabric.getKit(Crashlytics.class);
        if (crashlytics == null) {
            Log.w(TAG, "Crashlytics is not started; exception not logged", throwable);
            return;
        }
        // This stub keeps the error in memory and logs it, unlike Crashlytics, which reports it to
        // the Crashlytics servers.
        synchronized (crashlytics.loggedExceptions) {
            crashlytics.loggedExceptions.add(throwable);
        }
        Log.e(TAG, "non-fatal", throwable);
    }

    public List<Throwable> getLoggedExceptions() {
        synchronized (loggedExceptions) {
            return Collections.unmodifiableList(new ArrayList<>(loggedExceptions));
        }
    }
}
