/*
 * Routes Firebase Cloud Messaging traffic to Freshchat. Incoming messages go to Freshchat only
 * when it recognises them as its own, and others are ignored here. Each new push token is
 * registered with Freshchat.
 */
package com.zaldetec.whitelabelandroid.notification;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {

        if (Freshchat.isFreshchatNotification(message)) {
            Freshchat.handleFcmMessage(getBaseContext(), message);
        }
    }

    @Override
    public void onNewToken(String s) {
        Freshchat.getInstance(getBaseContext()).setPushRegistrationToken(s);
    }
}
