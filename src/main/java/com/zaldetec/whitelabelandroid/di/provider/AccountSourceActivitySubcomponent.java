/*
 * Dagger Android injector for AccountSourceActivity; Builder2 takes the activity instance and
 * builds the injector for it.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.payment.source.account.AccountSourceActivity;

import dagger.android.AndroidInjector;

public interface AccountSourceActivitySubcomponent extends AndroidInjector<AccountSourceActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<AccountSourceActivity> {
  }
}
