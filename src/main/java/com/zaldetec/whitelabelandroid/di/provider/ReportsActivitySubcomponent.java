/*
 * Dagger Android injector for ReportsActivity; Builder2 takes the activity instance and builds the
 * injector for it.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.profile.reports.ReportsActivity;

import dagger.android.AndroidInjector;

public interface ReportsActivitySubcomponent extends AndroidInjector<ReportsActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<ReportsActivity> {
  }
}
