/*
 * Static setters that each assign one package-private dependency field of FinanceApp from outside
 * the class, without null checks. FinanceApp reads these fields after injection: the initializer
 * loop in onCreate and the restore-id receiver both depend on them. A setter called with null
 * leaves that field null, and the next use of it would throw.
 */
package com.zaldetec.whitelabelandroid;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.initializers.Initializer;

import dagger.android.DispatchingAndroidInjector;

import java.util.Set;

public final class FinanceAppInjector {
    public static void setSupportFragmentInjector(FinanceApp financeApp, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        financeApp.supportFragmentInjector = supportFragmentInjector;
    }

    public static void setActivityInjector(FinanceApp financeApp, DispatchingAndroidInjector<Activity> activityInjector) {
        financeApp.activityInjector = activityInjector;
    }

    public static void setInitializers(FinanceApp financeApp, Set<Initializer> initializers) {
        financeApp.initializers = initializers;
    }

    public static void setApiService(FinanceApp financeApp, ProfileInteractor apiService) {
        financeApp.apiService = apiService;
    }
}
