/*
 * Mutable option holder that pairs a OneSignal notification payload with enabled and secure flags
 * and a label. Setters return the same object so calls can be chained, while the two clear methods
 * reset the payload or label to null and return nothing. A new instance has both flags false and
 * no payload or label.
 */
package com.zaldetec.whitelabelandroid.f.options;

import com.onesignal.OSNotificationPayload;

public class RequestOptions {
    private OSNotificationPayload listener;
    private boolean enabled = false;
    private boolean secure = false;
    private String label = null;

    public RequestOptions setListener(OSNotificationPayload listener) {
        this.listener = listener;
        return this;
    }

    public RequestOptions setSecure(boolean secure) {
        this.secure = secure;
        return this;
    }

    public OSNotificationPayload getListener() {
        return listener;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSecure() {
        return secure;
    }

    public void clearListener() {
        listener = null;
    }

    public void clearLabel( ) {
        label = null;
    }

    public RequestOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public RequestOptions setLabel(String label) {
        this.label = label;
        return this;
    }
}
