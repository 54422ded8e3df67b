/*
 * Static lookups that fetch two injectors from the application component, which FinanceApp
 * resolves for the given Context again on every call instead of caching it.
 */
package com.zaldetec.whitelabelandroid.components;

import android.content.Context;

import com.zaldetec.whitelabelandroid.FinanceApp;
import com.zaldetec.whitelabelandroid.di.CardViewInjector;
import com.zaldetec.whitelabelandroid.di.NotificationServiceInjector;

public class CoreComponents {

    public static NotificationServiceInjector getSessionManager(Context context) {
        return FinanceApp.getAppComponent(context).notificationServiceInjector();
    }

    public static CardViewInjector getAccountManager(Context context) {
        return FinanceApp.getAppComponent(context).cardViewInjector();
    }

}
