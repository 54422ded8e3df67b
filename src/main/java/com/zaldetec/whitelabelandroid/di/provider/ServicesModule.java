/*
 * Plain module that builds storage and request-option objects. Each method creates a new instance
 * on every call and keeps no state, so any sharing has to come from how callers scope the results.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;

import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.domain.storage.FirstLaunchStorage;
import com.zaldetec.whitelabelandroid.domain.storage.PreferenceStorage;
import com.zaldetec.whitelabelandroid.domain.storage.TokenStorage;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecurePreferenceStorage;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;

public class ServicesModule {

    public RequestOptions provideAuthStorage(){
        return new RequestOptions();
    }

    public SecureStorage provideKeyValueStore(Context context) {
        return new SecurePreferenceStorage(context);
    }

    /**
     * TokenStorage and FirstLaunchStorage are both backed by PreferenceStorage, but each call
     * constructs its own instance.
     */
    public TokenStorage provideSessionStorage(Context context) {
        return new PreferenceStorage(context);
    }

    public FirstLaunchStorage provideFileStorage(Context context) {
        return new PreferenceStorage(context);
    }
}
