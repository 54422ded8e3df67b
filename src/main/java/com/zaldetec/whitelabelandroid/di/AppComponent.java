/*
 * Declares the app's injection root: a builder takes the Application and build() yields the
 * component. The component injects FinanceApp and hands out separate injectors for card views and
 * the notification service.
 */
package com.zaldetec.whitelabelandroid.di;

import android.app.Application;

import com.zaldetec.whitelabelandroid.FinanceApp;

public interface AppComponent {

    interface Builder2 {
        AppComponent.Builder2 application(Application application);

        AppComponent build();
    }

    NotificationServiceInjector notificationServiceInjector();

    CardViewInjector cardViewInjector();

    void inject(FinanceApp app);
}
