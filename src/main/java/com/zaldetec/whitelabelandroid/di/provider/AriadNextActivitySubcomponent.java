/*
 * Per-activity injector for AriadNextActivity; its Builder follows the AndroidInjector.Builder
 * contract of seeding the activity and then building.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext.AriadNextActivity;

import dagger.android.AndroidInjector;

public interface AriadNextActivitySubcomponent extends AndroidInjector<AriadNextActivity> {
  abstract class Builder extends AndroidInjector.Builder<AriadNextActivity> {
  }
}
