/*
 * Dagger factory whose get() routes through provideProxy to provideCreateTransfers. That method
 * calls transferCreationResultMapper() on the stored component and rejects a null result. The
 * factory keeps no state beyond the component, so each get() returns whatever the component hands
 * back.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.response.transfers.CreateTransfersResponse;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.TransferCreationResult;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the converter from a create-transfers response to a TransferCreationResult, taken from
 * ApplicationComponent on every get().
 */
public final class CreateTransfersFactory implements Factory<Converter<CreateTransfersResponse, TransferCreationResult>> {
  private final ApplicationComponent component;

  public CreateTransfersFactory(ApplicationComponent component) {

    this.component = component;
  }

  public static CreateTransfersFactory create(ApplicationComponent component) {
    return new CreateTransfersFactory(component);
  }

  /**
   * This is the static form of get() for callers that hold only the component. It only delegates.
   */
  public static Converter<CreateTransfersResponse, TransferCreationResult> provideProxy(ApplicationComponent component) {
    return CreateTransfersFactory.provideCreateTransfers(component);
  }

  public static Converter<CreateTransfersResponse, TransferCreationResult> provideCreateTransfers(
          ApplicationComponent component) {
    Converter<CreateTransfersResponse, TransferCreationResult> createTransfers =
        component.transferCreationResultMapper();
    // A null converter from the component raises NullPointerException with this message here,
    // instead of reaching any class that injects this converter.
    Preconditions.checkNotNull(createTransfers, "Cannot return null from a non-@Nullable @Provides method");
    return createTransfers;
  }

  @Override
  public Converter<CreateTransfersResponse, TransferCreationResult> get() {
    return provideProxy(component);
  }
}
