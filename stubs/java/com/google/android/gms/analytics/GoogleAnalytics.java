// Stand-in for Google Analytics' com.google.android.gms.analytics.GoogleAnalytics (play-services-analytics-impl),
// which is not served here: hands out one instance per process and the trackers made from it.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * A tracker configured by the given XML resource id; hits sent to it are kept in memory.
     */
    public synchronized Tracker newTracker(int configResId) {
        // Never reads the resource, unlike Google Analytics.
        return new Tracker(configResId);
    }
}
