/*
 * Dagger Android injector for ResetPinActivity; Builder2 takes the activity instance and builds
 * the injector for it.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.profile.resetpin.ResetPinActivity;

import dagger.android.AndroidInjector;

public interface ResetPinActivitySubcomponent extends AndroidInjector<ResetPinActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<ResetPinActivity> {
  }
}
