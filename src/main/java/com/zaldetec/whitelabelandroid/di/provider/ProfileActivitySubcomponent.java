/*
 * Dagger Android injector for ProfileActivity; Builder2 takes the activity instance and builds its
 * injector.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.profile.ProfileActivity;

import dagger.android.AndroidInjector;

public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<ProfileActivity> {
  }
}
