/*
 * Adapts ApplicationComponent.mergeCardTransfers to the raw ConverterWithArg interface through one
 * shared, stateless instance; convert passes itself to Converters.convertWithoutArg.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.data.pojo.ui.CardInfo;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.presenter.Converters;

import java.util.List;

public final class CardTransferListMapper implements ConverterWithArg {
  public static final CardTransferListMapper INSTANCE = new CardTransferListMapper();

  private CardTransferListMapper() {
  }

  @Override
  public final Object convertWith(Object o, Object o1) {
    // The first argument must be a List and the second a CardInfo, or the cast throws
    // ClassCastException; list elements are not checked here.
    return ApplicationComponent.mergeCardTransfers((List) o, (CardInfo) o1);
  }

  @Override
  public Object convert(Object object) {
    return Converters.convertWithoutArg(this, object);
  }
}
