/*
 * Per-activity injector for AriadRetryActivity; its Builder follows the AndroidInjector.Builder
 * contract of seeding the activity and then building.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext.AriadRetryActivity;

import dagger.android.AndroidInjector;

public interface AriadRetryActivitySubcomponent extends AndroidInjector<AriadRetryActivity> {
  abstract class Builder extends AndroidInjector.Builder<AriadRetryActivity> {
  }
}
