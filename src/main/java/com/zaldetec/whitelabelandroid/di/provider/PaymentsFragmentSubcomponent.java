/*
 * Dagger Android injector for PaymentsFragment; Builder2 takes the fragment instance and builds
 * the injector for it.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.main.payments.PaymentsFragment;

import dagger.android.AndroidInjector;

public interface PaymentsFragmentSubcomponent extends AndroidInjector<PaymentsFragment> {
  abstract class Builder2 extends AndroidInjector.Builder<PaymentsFragment> {
  }
}
