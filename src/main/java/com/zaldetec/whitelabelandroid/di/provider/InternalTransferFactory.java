/*
 * get() goes through provideProxy to provideInternalTransfer, which reads the converter from the
 * stored ApplicationComponent and rejects null. There are no providers to resolve, so nothing is
 * done besides that single module call.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.request.transfer.internal.InternalTransferRequest;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.InternalTransaction;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the converter from InternalTransaction to InternalTransferRequest, taken from
 * ApplicationComponent.internalTransferRequestMapper.
 */
public final class InternalTransferFactory implements Factory<Converter<InternalTransaction, InternalTransferRequest>> {
  /**
   * The ApplicationComponent acting as the module; it is the only state and is fixed at
   * construction.
   */
  private final ApplicationComponent module;

  public InternalTransferFactory(ApplicationComponent module) {
    this.module = module;
  }

  public static InternalTransferFactory create(ApplicationComponent module) {
    return new InternalTransferFactory(module);
  }

  public static Converter<InternalTransaction, InternalTransferRequest> provideProxy(
      ApplicationComponent instance) {
    return provideInternalTransfer(instance);
  }

  public static Converter<InternalTransaction, InternalTransferRequest> provideInternalTransfer(
      ApplicationComponent instance) {
    // checkNotNull throws NullPointerException with this message if internalTransferRequestMapper
    // returns null.
    return Preconditions.checkNotNull(instance.internalTransferRequestMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Converter<InternalTransaction, InternalTransferRequest> get() {
    return provideProxy(module);
  }
}
