/*
 * Supplies the converter from ExternalTransaction to ValidateExternalTransferRequest, taken from
 * the ApplicationComponent's validateExternalTransferRequestMapper. create() binds a factory to
 * one component, and get() runs the provide() and provideChecked() chain, which makes the single
 * component call.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.ValidateExternalTransferRequest;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.ExternalTransaction;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValidateExternalTransferFactory implements Factory<Converter<ExternalTransaction, ValidateExternalTransferRequest>> {
  private final ApplicationComponent component;

  public ValidateExternalTransferFactory(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public Converter<ExternalTransaction, ValidateExternalTransferRequest> get() {
    // Nothing is stored here, so every call reaches the component again.
    return provide(component);
  }

  public static ValidateExternalTransferFactory create(ApplicationComponent component) {
    return new ValidateExternalTransferFactory(component);
  }

  public static Converter<ExternalTransaction, ValidateExternalTransferRequest> provide(
      ApplicationComponent component) {
    return provideChecked(component);
  }

  public static Converter<ExternalTransaction, ValidateExternalTransferRequest> provideChecked(
      ApplicationComponent component) {
    // A null mapper from the component throws NullPointerException with this message rather than
    // being handed on.
    return Preconditions.checkNotNull(component.validateExternalTransferRequestMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
