/*
 * Dagger factory whose get() delegates through provideProxy to provideTransferDetails. That method
 * asks the stored component for transferDetailsMapper() and returns it after a null check. The
 * factory keeps only the component, so any reuse of the converter is up to the component.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.TransferDetails;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.ExternalTransaction;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the converter from ExternalTransaction to TransferDetails, taken from ApplicationComponent.
 * ExternalTransferFactory consumes this converter.
 */
public final class TransferDetailsFactory implements Factory<Converter<ExternalTransaction, TransferDetails>> {
  private final ApplicationComponent component;

  public TransferDetailsFactory(ApplicationComponent component) {

    this.component = component;
  }

  public static TransferDetailsFactory create(ApplicationComponent component) {
    return new TransferDetailsFactory(component);
  }

  /**
   * This is the static form of get() for callers holding only the component.
   */
  public static Converter<ExternalTransaction, TransferDetails> provideProxy(
          ApplicationComponent component) {
    return TransferDetailsFactory.provideTransferDetails(component);
  }

  public static Converter<ExternalTransaction, TransferDetails> provideTransferDetails(
      ApplicationComponent component) {
    Converter<ExternalTransaction, TransferDetails> transferDetails =
        component.transferDetailsMapper();
    // A null converter from the component raises NullPointerException with this message instead of
    // being passed on.
    Preconditions.checkNotNull(transferDetails, "Cannot return null from a non-@Nullable @Provides method");
    return transferDetails;
  }

  @Override
  public Converter<ExternalTransaction, TransferDetails> get() {
    return provideProxy(component);
  }
}
