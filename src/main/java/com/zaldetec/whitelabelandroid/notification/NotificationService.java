/*
 * Intercepts OneSignal notifications before they are displayed. When the app is in focus and the
 * session allows it, a notification whose type is known is turned into a local broadcast instead
 * of being shown. The static helpers build those broadcast intents and read their extras back, so
 * senders and receivers share one set of extra keys.
 */
package com.zaldetec.whitelabelandroid.notification;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.util.DateUtils;
import com.zaldetec.whitelabelandroid.components.CoreComponents;

import org.json.JSONObject;

import javax.inject.Inject;

public class NotificationService extends NotificationExtenderService {

    private LocalBroadcastManager localBroadcastManager;

    @Inject
    public RequestOptions sessionManager;

    @Inject
    public SecureStorage configRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // The injected fields are null until this call, so onNotificationProcessing must not run
        // before onCreate.
        CoreComponents.getSessionManager(getApplicationContext()).inject(this);
    }

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult notification) {
        final OSNotificationPayload notificationData = notification.payload;
        final JSONObject data = notificationData.additionalData;

        // The payload is stored on every notification, before any check, and it is cleared only
        // after a successful broadcast.
        sessionManager.setListener(notificationData);

        if (sessionManager.isSecure()) {
            return false;
        } else if (notification.isAppInFocus && hasType(data)) {
            // A plain OTP is suppressed without a broadcast while a user secret is stored.
            if (isPlainOtp(data) && configRepository.getUserSecret().isPresent()) {
                return true;
            }
            if (!sessionManager.isEnabled()) {
                return true;
            }

            // For example, type "plain_otp" yields a broadcast carrying the OTP, and an unknown
            // type yields null and falls through to display.
            Intent intent = createIntentForType(data);
            if (intent != null) {
                localBroadcastManager.sendBroadcast(intent);
                sessionManager.clearListener();
                return true;
            }
        }
        return false;
    }

    public static boolean isPlainOtp(JSONObject data) {
        // With the "" default, a missing type compares unequal and gives false.
        String type = data.optString("type", "");
        return type.equals("plain_otp");
    }

    public static boolean hasType(JSONObject data) {
        return data != null && !TextUtils.isEmpty(data.optString("type"));
    }

    public static Intent createIntentForType(JSONObject data) {
        final String type = data.optString("type");
        switch (type) {
            case "enable_channel": {
                return new Intent("enable_channel");
            }

            case "plain_otp": {
                return new Intent("plain_otp")
                        .putExtra("extra-description", data.optString("description"))
                        .putExtra("extra-life-time", data.optLong("lifeTimeSec"))
                        .putExtra("extra-init-time", data.optString("initiationTime"))
                        .putExtra("extra-otp", data.optString("otp"));
            }

            default: {
                return null;
            }
        }
    }

    public static String getOtp(Intent intent) {
        return intent.getStringExtra("extra-otp");
    }

    public static long getInitTime(Intent intent) {
        // The init time travels as an ISO-formatted string and is parsed to a long only when it is
        // read here.
        return DateUtils.parseTime(intent.getStringExtra("extra-init-time"), DateUtils.ISO_FORMAT);
    }

    public static String getDescription(Intent intent) {
        return intent.getStringExtra("extra-description");
    }

    public static long getLifeTime(Intent intent) {
        // If the extra is absent, the lifetime is 0.
        return intent.getLongExtra("extra-life-time", 0);
    }
}
