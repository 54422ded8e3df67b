/*
 * Sets NotificationService's two @Inject fields from outside the class. Each call replaces the
 * current value, and both must be set before onNotificationProcessing reads them.
 */
package com.zaldetec.whitelabelandroid.notification;

import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;

public final class NotificationServiceInjector {

    public static void setSessionManager(NotificationService service, RequestOptions sessionManager) {
        service.sessionManager = sessionManager;
    }

    public static void setConfigRepository(NotificationService service, SecureStorage configRepository) {
        service.configRepository = configRepository;
    }
}
