// Stand-in for the Freshchat SDK entry point (com.freshchat.consumer.sdk.Freshchat), which no
// registry serves. Keeps the chat user of this install in the app's SharedPreferences; identifyUser
// without a restore id generates one and announces it with the SDK's local broadcast
// "com.freshchat.consumer.sdk.UserRestoreIdGenerated", as the real SDK does. There is no chat
// server here, so showFAQs has no FAQ screen to open. A chat push is an FCM data message whose
// "source" is "freshchat_user"; handleFcmMessage shows its "body" as a system notification.
package com.freshchat.consumer.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Freshchat {
    public static final String FRESHCHAT_USER_RESTORE_ID_GENERATED = "com.freshchat.consumer.sdk.UserRestoreIdGenerated";
    private static final String PREFS = "freshchat_standin";
    private static final String PUSH_SOURCE = "freshchat_user";
    private static final String CHANNEL_ID = "freshchat_channel";
    private static final int NOTIFICATION_ID = 0x46524348;
    private static Freshchat instance;

    private final Context context;
    private final SharedPreferences prefs;
    private FreshchatUser user;
    private final Map<String, String> userProperties = new HashMap<>();
    private String pushRegistrationToken;

    private Freshchat(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.pushRegistrationToken = prefs.getString("push_token", null);
        loadUser();
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            instance = new Freshchat(appContext);
        }
        return instance;
    }

    private void loadUser() {
        user = new FreshchatUser()
                .setFirstName(prefs.getString("first_name", null))
                .setLastName(prefs.getString("last_name", null))
                .setEmail(prefs.getString("email", null))
                .setPhone(prefs.getString("phone_country_code", null), prefs.getString("phone", null));
        user.setIdentity(prefs.getString("external_id", null), prefs.getString("restore_id", null));
    }

    private void saveUser() {
        prefs.edit()
                .putString("first_name", user.getFirstName())
                .putString("last_name", user.getLastName())
                .putString("email", user.getEmail())
                .putString("phone_country_code", user.getPhoneCountryCode())
                .putString("phone", user.getPhone())
                .putString("external_id", user.getExternalId())
                .putString("restore_id", user.getRestoreId())
                .apply();
    }

    /**
     * A copy of the current user; changes reach Freshchat through setUser.
     */
    public synchronized FreshchatUser getUser() {
        return new FreshchatUser(user);
    }

    public synchronized void setUser(FreshchatUser freshchatUser) throws MethodNotAllowedException {
        if (freshchatUser == null) {
            throw new MethodNotAllowedException("user is null");
        }
        String externalId = user.getExternalId();
        String restoreId = user.getRestoreId();
        user = new FreshchatUser(freshchatUser);
        // The identity is only changed by identifyUser and resetUser.
        user.setIdentity(externalId, restoreId);
        // This stub saves the user only to local preferences, unlike Freshchat, which also syncs
        // it to the Freshchat server.
        saveUser();
    }

    public synchronized void setUserProperties(Map<String, String> properties) throws MethodNotAllowedException {
        if (properties == null) {
            throw new MethodNotAllowedException("properties are null");
        }
        // This stub keeps properties in memory only, so they are lost when the process ends,
        // unlike Freshchat, which sends them to its server.
        userProperties.putAll(properties);
    }

    public synchronized Map<String, String> getUserProperties() {
        return new HashMap<>(userProperties);
    }

    /**
     * Binds this install to externalId. With a restore id the user's earlier identity is restored;
     * without one a new restore id is generated and announced by local broadcast. Another external
     * id than the one already identified needs resetUser first.
     */
    public void identifyUser(String externalId, String restoreId) throws MethodNotAllowedException {
        if (TextUtils.isEmpty(externalId)) {
            throw new MethodNotAllowedException("externalId is empty");
        }
        boolean generated;
        synchronized (this) {
            String current = user.getExternalId();
            if (current != null && !current.equals(externalId)) {
                throw new MethodNotAllowedException("identifyUser for another user needs resetUser first");
            }
            generated = TextUtils.isEmpty(restoreId) && TextUtils.isEmpty(user.getRestoreId());
            String newRestoreId = !TextUtils.isEmpty(restoreId) ? restoreId
                    : !TextUtils.isEmpty(user.getRestoreId()) ? user.getRestoreId()
                    : UUID.randomUUID().toString();
            user.setIdentity(externalId, newRestoreId);
            saveUser();
        }
        if (generated) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(FRESHCHAT_USER_RESTORE_ID_GENERATED));
        }
    }

    public synchronized void setPushRegistrationToken(String token) {
        pushRegistrationToken = token;
        // This stub stores the token locally only, unlike Freshchat, which registers it with the
        // Freshchat server for push delivery.
        prefs.edit().putString("push_token", token).apply();
    }

    public synchronized String getPushRegistrationToken() {
        return pushRegistrationToken;
    }

    /**
     * Clears the user, its properties and its identity; the push token stays.
     */
    public static void resetUser(Context context) {
        Freshchat freshchat = getInstance(context);
        synchronized (freshchat) {
            freshchat.prefs.edit().clear().putString("push_token", freshchat.pushRegistrationToken).apply();
            freshchat.userProperties.clear();
            freshchat.loadUser();
        }
    }

    /**
     * True for the FCM data messages the chat sends, whose "source" is "freshchat_user".
     */
    public static boolean isFreshchatNotification(RemoteMessage message) {
        return message != null && PUSH_SOURCE.equals(message.getData().get("source"));
    }

    /**
     * Shows a chat push as a system notification that opens the app; other messages are ignored.
     */
    public static void handleFcmMessage(Context context, RemoteMessage message) {
        if (!isFreshchatNotification(message)) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Chat", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = appContext.getApplicationInfo().icon != 0 ? appContext.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()))
                .setContentText(message.getData().get("body"))
                .setAutoCancel(true);
        Intent launch = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        if (launch != null) {
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
            builder.setContentIntent(PendingIntent.getActivity(appContext, 0, launch, flags));
        }
        NotificationManagerCompat.from(appContext).notify(NOTIFICATION_ID, builder.build());
    }

    public static void showFAQs(Context context) {
        Log.i("Freshchat", "FAQs requested; no Freshchat server is reachable from this build");
    }
}
