/*
 * Dagger Android injector for PinActivity; Builder2 takes the activity instance and builds its
 * injector.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.signin.pin.PinActivity;

import dagger.android.AndroidInjector;

public interface PinActivitySubcomponent extends AndroidInjector<PinActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<PinActivity> {
  }
}
