/*
 * Handles taps on OneSignal notifications. When the payload's additional data carries a non-empty
 * "type", the whole payload is handed to the injected RequestOptions through setListener. The app
 * is then reopened on the PIN screen if SecureStorage reports a PIN, and on the login screen
 * otherwise.
 */
package com.zaldetec.whitelabelandroid.notification;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;

public class NotificationReceivedHandler implements OneSignal.NotificationOpenedHandler {

    private final Context context;
    private final SecureStorage configRepository;
    private final RequestOptions sessionManager;

    public NotificationReceivedHandler(Context context,
                                       SecureStorage configRepository,
                                       RequestOptions sessionManager) {
        this.context = context;
        this.configRepository = configRepository;
        this.sessionManager = sessionManager;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // hasType is null-safe, so a payload without additional data skips this step and only the
        // navigation below runs.
        if (NotificationService.hasType(result.notification.payload.additionalData)) {
            sessionManager.setListener(result.notification.payload);
        }
        if (configRepository.hasPin()) {
            // Both branches pass NEW_TASK with CLEAR_TASK, so the chosen screen starts a fresh
            // task and nothing from the current back stack stays behind it.
            ActivityNavigator.startPin(context, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            ActivityNavigator.startLogin(context, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }
}
