/*
 * Dagger Android injector for TwoFactorActivity; Builder2 takes the activity instance and builds
 * the injector for it.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.profile.twoauth.TwoFactorActivity;

import dagger.android.AndroidInjector;

public interface TwoFactorActivitySubcomponent extends AndroidInjector<TwoFactorActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<TwoFactorActivity> {
  }
}
