/*
 * Dagger Android injector for SplashActivity; Builder2 takes the activity instance and builds its
 * injector.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<SplashActivity> {
  }
}
