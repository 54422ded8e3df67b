/*
 * Dagger Android injector for AccountsFragment, with an empty builder bound to that fragment type.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.main.accounts.AccountsFragment;

import dagger.android.AndroidInjector;

public interface AccountsFragmentSubcomponent extends AndroidInjector<AccountsFragment> {
  abstract class Builder2 extends AndroidInjector.Builder<AccountsFragment> {
  }
}
