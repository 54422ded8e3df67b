/*
 * Builds the Dagger component when the app starts and lets it inject this object's fields. It then
 * runs each injected initializer, starts AppSpector with its default monitors, and registers a
 * local broadcast receiver that uploads the Freshchat restore id through the profile service.
 * getAppComponent hands the built component to any code that holds a Context. Activity and
 * fragment injection go to the injected dispatching injectors.
 */
package com.zaldetec.whitelabelandroid;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDexApplication;

import com.appspector.sdk.AppSpector;
import com.appspector.sdk.Builder;
import com.freshchat.consumer.sdk.Freshchat;
import com.zaldetec.whitelabelandroid.api.model.request.RestoreId;
import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.di.AppComponent;
import com.zaldetec.whitelabelandroid.di.DaggerAppComponent;
import com.zaldetec.whitelabelandroid.initializers.Initializer;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Set;

public class FinanceApp extends MultiDexApplication implements HasActivityInjector, HasSupportFragmentInjector {

    /**
     * These package-private fields are written by FinanceAppInjector's static setters and stay
     * null until injection runs in onCreate.
     */
    DispatchingAndroidInjector<Activity> activityInjector;
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    Set<Initializer> initializers;
    ProfileInteractor apiService;
    AppComponent appComponent;
    public boolean initialized = false;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent.Builder2 componentBuilder = DaggerAppComponent.builder();
        componentBuilder.application(this);
        appComponent = componentBuilder.build();
        // This must come before the loop below, because the loop reads the initializers field that
        // this injection fills.
        appComponent.inject(this);
        // Runs in whatever order the Set's iterator gives, so no initializer can count on another
        // having run first.
        for (Initializer initializer : initializers)
            initializer.initialize();
        Builder builder = AppSpector.build(this);
        builder.withDefaultMonitors();
        builder.run("YOUR_APPSPECTOR_API_KEY");
        // Registered last, so apiService is already injected when a restore-id broadcast arrives.
        registerRestoreIdReceiver();
    }

    // Sends the Freshchat restore id to the backend once Freshchat generates it.
    private void registerRestoreIdReceiver() {
        IntentFilter filter = new IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated");
        BroadcastReceiver myReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads the restore id from the current Freshchat user when the broadcast arrives,
                // not from the intent's extras.
                String restoreId = Freshchat.getInstance(context).getUser().getRestoreId();

                // onErrorComplete turns a failed upload into a normal completion, so failures are
                // dropped without notice; the result is observed on the main thread.
                apiService.restore(new RestoreId().setRestoreId(restoreId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorComplete()
                        .subscribe(() -> System.err.println("onError should not be printed!"));

            }
        };
        // LocalBroadcastManager delivers only broadcasts from inside this process; the receiver is
        // held on the application context for the life of the process.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(myReceiver, filter);
    }

    /**
     * Throws ClassCastException if the application class is not FinanceApp, and returns null if
     * onCreate has not yet built the component.
     */
    public static AppComponent getAppComponent(Context context){
        return ((FinanceApp)context.getApplicationContext()).appComponent;
    }

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }
}
