/*
 * Dagger Android injector for AccountPaymentActivity; Builder2 takes the activity instance and
 * builds the injector for it.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.payment.method.accounts.AccountPaymentActivity;

import dagger.android.AndroidInjector;

public interface AccountPaymentActivitySubcomponent extends AndroidInjector<AccountPaymentActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<AccountPaymentActivity> {
  }
}
