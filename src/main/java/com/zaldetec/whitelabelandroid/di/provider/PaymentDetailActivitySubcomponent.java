/*
 * Dagger Android injector for PaymentDetailActivity; Builder2 takes the activity instance and
 * builds the injector for it.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail.PaymentDetailActivity;

import dagger.android.AndroidInjector;

public interface PaymentDetailActivitySubcomponent extends AndroidInjector<PaymentDetailActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<PaymentDetailActivity> {
  }
}
