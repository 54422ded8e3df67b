/*
 * Per-activity injector for CardActivationActivity; its Builder follows the
 * AndroidInjector.Builder contract of seeding the activity instance and then building.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.CardActivationActivity;

import dagger.android.AndroidInjector;

public interface CardActivationActivitySubcomponent extends AndroidInjector<CardActivationActivity> {
  abstract class Builder extends AndroidInjector.Builder<CardActivationActivity> {
  }
}
