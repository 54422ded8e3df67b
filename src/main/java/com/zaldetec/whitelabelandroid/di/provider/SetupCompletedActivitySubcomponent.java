/*
 * Per-activity injector for SetupCompletedActivity; its Builder follows the
 * AndroidInjector.Builder contract of seeding the activity instance and then building.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.signin.setupcompleted.SetupCompletedActivity;

import dagger.android.AndroidInjector;

public interface SetupCompletedActivitySubcomponent extends AndroidInjector<SetupCompletedActivity> {
  abstract class Builder extends AndroidInjector.Builder<SetupCompletedActivity> {
  }
}
