// Stand-in for Google Analytics' com.google.android.gms.analytics.Tracker (play-services-analytics-impl),
// which is not served here: records every hit it is sent, in memory, in sending order.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final int configResId;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public void send(Map<String, String> params) {
        synchronized (hits) {
            hits.add(Collections.unmodifiableMap(new HashMap<>(params)));
        }
    }
}
