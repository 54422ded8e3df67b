/*
 * Dagger factory for the converter from a CardTransaction to a CreateCardTransferRequest. get runs
 * a chain of two static methods that ends at ApplicationComponent.cardTransferRequestMapper, whose
 * result must be non-null. Nothing is cached here, so every get queries the component again.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.request.transfer.card.CreateCardTransferRequest;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.CardTransaction;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardTransactionTransformerFactory implements Factory<Converter<CardTransaction, CreateCardTransferRequest>> {
  /**
   * Component the mapper is read from on every get; it is stored as given.
   */
  private final ApplicationComponent module;

  public CardTransactionTransformerFactory(ApplicationComponent module) {
    this.module = module;
  }

  @Override
  public Converter<CardTransaction, CreateCardTransferRequest> get() {
    return provideCardTransactionTransformer(module);
  }

  public static CardTransactionTransformerFactory create(ApplicationComponent module) {
    return new CardTransactionTransformerFactory(module);
  }

  public static Converter<CardTransaction, CreateCardTransferRequest> provideCardTransactionTransformer(
      ApplicationComponent instance) {
    return provideNonNullCardTransactionTransformer(instance);
  }

  public static Converter<CardTransaction, CreateCardTransferRequest> provideNonNullCardTransactionTransformer(
      ApplicationComponent module) {
    // A null mapper throws NullPointerException with this message instead of reaching the
    // injection target.
    return Preconditions.checkNotNull(module.cardTransferRequestMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
