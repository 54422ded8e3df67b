/*
 * Configures and starts the OneSignal push SDK when initialize() runs. The context, secure storage
 * and request options given at construction are not used directly here. They are handed to a
 * NotificationReceivedHandler, which becomes the handler called when a notification is opened.
 */
package com.zaldetec.whitelabelandroid.initializers;

import android.content.Context;

import com.onesignal.OneSignal;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.notification.NotificationReceivedHandler;

public class PushNotificationInitializer implements Initializer {
    private final Context context;
    private final SecureStorage notificationSettings;
    private final RequestOptions appState;

    public PushNotificationInitializer(Context context, SecureStorage notificationSettings, RequestOptions appState) {
        this.context = context;
        this.notificationSettings = notificationSettings;
        this.appState = appState;
    }

    @Override
    public void initialize() {
        // initialize OneSignal SDK
        OneSignal.Builder builder = OneSignal.startInit(context);
        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.setNotificationOpenedHandler(new NotificationReceivedHandler(context, notificationSettings, appState));
        builder.init();
    }
}
