/*
 * Fills the injected members of a NotificationService instance after it has been created.
 */
package com.zaldetec.whitelabelandroid.di;

import com.zaldetec.whitelabelandroid.notification.NotificationService;

public interface NotificationServiceInjector {
    void inject(NotificationService notificationService);
}
