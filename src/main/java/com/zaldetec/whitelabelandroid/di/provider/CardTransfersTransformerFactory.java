/*
 * Dagger factory for the ConverterWithArg that takes a list of CardTransfer plus a CardInfo and
 * yields a CardInfo. get forwards through two static methods to
 * ApplicationComponent.cardTransfersMerger and rejects a null result. Its type matches the
 * cardTransfersMerger argument of RepositoryModule.createBalanceInteractor.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.data.pojo.CardTransfer;
import com.zaldetec.whitelabelandroid.data.pojo.ui.CardInfo;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CardTransfersTransformerFactory implements Factory<ConverterWithArg<List<CardTransfer>, CardInfo, CardInfo>> {
  private final ApplicationComponent module;

  public CardTransfersTransformerFactory(ApplicationComponent module) {
    this.module = module;
  }

  @Override
  public ConverterWithArg<List<CardTransfer>, CardInfo, CardInfo> get() {
    // No instance is kept, so each get asks the component for the merger again.
    return provideCardTransfersTransformer(module);
  }

  public static CardTransfersTransformerFactory create(ApplicationComponent module) {
    return new CardTransfersTransformerFactory(module);
  }

  public static ConverterWithArg<List<CardTransfer>, CardInfo, CardInfo> provideCardTransfersTransformer(
      ApplicationComponent instance) {
    return provideNonNullCardTransfersTransformer(instance);
  }

  public static ConverterWithArg<List<CardTransfer>, CardInfo, CardInfo> provideNonNullCardTransfersTransformer(
      ApplicationComponent module) {
    // A null merger throws NullPointerException here.
    return Preconditions.checkNotNull(module.cardTransfersMerger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
