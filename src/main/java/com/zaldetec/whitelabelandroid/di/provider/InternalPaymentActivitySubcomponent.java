/*
 * Dagger Android injector for InternalPaymentActivity, with an empty builder bound to that
 * activity type.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.payment.method.internal.InternalPaymentActivity;

import dagger.android.AndroidInjector;

public interface InternalPaymentActivitySubcomponent extends AndroidInjector<InternalPaymentActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<InternalPaymentActivity> {
  }
}
