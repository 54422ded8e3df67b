/*
 * Supplies the converter from InternalTransaction to ValidateInternalTransferRequest by calling
 * the ApplicationComponent's validateInternalTransferRequestMapper. get() delegates to the static
 * provide(), which delegates to provideChecked(), so the static methods can also be used without a
 * factory instance.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.request.transfer.internal.ValidateInternalTransferRequest;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.InternalTransaction;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValidateInternalTransferFactory implements Factory<Converter<InternalTransaction, ValidateInternalTransferRequest>> {
  private final ApplicationComponent component;

  public ValidateInternalTransferFactory(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public Converter<InternalTransaction, ValidateInternalTransferRequest> get() {
    // Each get() asks the component afresh, because this factory keeps no result of its own.
    return provide(component);
  }

  public static ValidateInternalTransferFactory create(ApplicationComponent component) {
    return new ValidateInternalTransferFactory(component);
  }

  public static Converter<InternalTransaction, ValidateInternalTransferRequest> provide(
      ApplicationComponent component) {
    return provideChecked(component);
  }

  public static Converter<InternalTransaction, ValidateInternalTransferRequest> provideChecked(
      ApplicationComponent component) {
    // A null mapper from the component throws NullPointerException with this message rather than
    // being handed on.
    return Preconditions.checkNotNull(component.validateInternalTransferRequestMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
