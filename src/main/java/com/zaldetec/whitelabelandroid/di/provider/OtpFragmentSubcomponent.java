/*
 * Dagger Android injector for OtpFragment, with an empty builder bound to it.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.otp.OtpFragment;

import dagger.android.AndroidInjector;

public interface OtpFragmentSubcomponent extends AndroidInjector<OtpFragment> {
  abstract class Builder2 extends AndroidInjector.Builder<OtpFragment> {
  }
}
