/*
 * Dagger Android injector for LoginActivity, with an empty builder bound to it.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.signin.login.LoginActivity;

import dagger.android.AndroidInjector;

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<LoginActivity> {
  }
}
