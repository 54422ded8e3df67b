/*
 * Dagger Android injector for AccountDetailsActivity; Builder2 takes the activity instance and
 * builds the injector for it.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.accountdetail.AccountDetailsActivity;

import dagger.android.AndroidInjector;

public interface AccountDetailsActivitySubcomponent extends AndroidInjector<AccountDetailsActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<AccountDetailsActivity> {
  }
}
