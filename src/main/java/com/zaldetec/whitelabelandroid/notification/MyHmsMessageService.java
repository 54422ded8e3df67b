/*
 * Declares a bare Android service whose onBind returns null, so it offers no binding interface.
 */
package com.zaldetec.whitelabelandroid.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MyHmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
