/*
 * Dagger Android injector for MainScreenActivity, with an empty builder bound to that activity.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.main.MainScreenActivity;

import dagger.android.AndroidInjector;

public interface MainScreenActivitySubcomponent extends AndroidInjector<MainScreenActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<MainScreenActivity> {
  }
}
