/*
 * Declares a Dagger Android injector that fills the fields of the country-choice activity.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen.IxsafenChooseCountryActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for IxsafenChooseCountryActivity, created through Builder2.
 */
public interface IxsafenChooseCountryActivitySubcomponent extends AndroidInjector<IxsafenChooseCountryActivity> {
  /**
   * The activity instance is given to this builder before build() returns the injector.
   */
  abstract class Builder2 extends AndroidInjector.Builder<IxsafenChooseCountryActivity> {
  }
}
