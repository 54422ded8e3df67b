/*
 * Its Builder follows AndroidInjector.Builder: the activity instance is seeded into it and build()
 * returns the injector used for that one activity.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen.IxsafenValidationActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that performs member injection for IxsafenValidationActivity.
 */
public interface IxsafenValidationActivitySubcomponent extends AndroidInjector<IxsafenValidationActivity> {
  abstract class Builder extends AndroidInjector.Builder<IxsafenValidationActivity> {
  }
}
