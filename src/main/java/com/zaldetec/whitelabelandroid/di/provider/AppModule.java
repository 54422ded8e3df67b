/*
 * Holds plain factory methods for app-wide objects: a default Gson, a new bare Object, Mixpanel
 * and Analytics tracker instances configured from resources, the application Context and a
 * Context-backed StringProvider.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.domain.resources.ContextStringProvider;
import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;

public class AppModule {

    Gson provideGson() {
        return new GsonBuilder().create();
    }

    Object provideObject() {
        return new Object();
    }

    MixpanelAPI provideMixpanel(Context context) {
        // The Mixpanel token is read from a string resource, so the Context passed in must be able
        // to resolve app resources.
        return MixpanelAPI.getInstance(context, context.getString(R.string.mixpanel));
    }

    public Context provideContext(Application application) {
        return application.getApplicationContext();
    }

    Tracker provideTracker(Context context) {
        return GoogleAnalytics.getInstance(context).newTracker(R.xml.google_tracker);
    }

    public StringProvider provideTrackingService(Context context) {
        return new ContextStringProvider(context);
    }
}
