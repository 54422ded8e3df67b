/*
 * Supplies the converter from AccountsTransaction to AccountTransferRequest by asking the
 * ApplicationComponent for accountTransferRequestMapper. get() goes through provide() to
 * provideChecked(), which makes the one real call, and create() builds a factory bound to a single
 * component.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.response.transfers.AccountTransferRequest;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.AccountsTransaction;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountTransferFactory implements Factory<Converter<AccountsTransaction, AccountTransferRequest>> {
  private final ApplicationComponent component;

  public AccountTransferFactory(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public Converter<AccountsTransaction, AccountTransferRequest> get() {
    // Nothing is cached here, so every get() asks the component again, and whether the same
    // converter comes back is up to the component.
    return provide(component);
  }

  public static AccountTransferFactory create(ApplicationComponent component) {
    return new AccountTransferFactory(component);
  }

  public static Converter<AccountsTransaction, AccountTransferRequest> provide(
      ApplicationComponent component) {
    return provideChecked(component);
  }

  public static Converter<AccountsTransaction, AccountTransferRequest> provideChecked(
      ApplicationComponent component) {
    // If the component returns null, Dagger's checkNotNull throws NullPointerException with this
    // message instead of passing the null on.
    return Preconditions.checkNotNull(component.accountTransferRequestMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
