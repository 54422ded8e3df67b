/*
 * Dagger-Android injector for ExternalPaymentActivity. Its nested Builder extends
 * AndroidInjector.Builder and creates the injector for that activity.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.payment.method.external.ExternalPaymentActivity;

import dagger.android.AndroidInjector;

public interface ExternalPaymentActivitySubcomponent extends AndroidInjector<ExternalPaymentActivity> {
  abstract class Builder extends AndroidInjector.Builder<ExternalPaymentActivity> {}
}
