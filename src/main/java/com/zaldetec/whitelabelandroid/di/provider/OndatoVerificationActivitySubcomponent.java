/*
 * Dagger Android injector for OndatoVerificationActivity, with an empty builder bound to that
 * activity type.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.validation.ondato.OndatoVerificationActivity;

import dagger.android.AndroidInjector;

public interface OndatoVerificationActivitySubcomponent extends AndroidInjector<OndatoVerificationActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<OndatoVerificationActivity> {
  }
}
