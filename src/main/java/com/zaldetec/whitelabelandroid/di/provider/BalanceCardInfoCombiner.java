/*
 * Stateless singleton that adapts ApplicationComponent.combineBalanceCardInfo to the untyped
 * ConverterWithArg interface: convertWith treats its first argument as a Balance and its second as
 * a CardInfo, and returns the combined result.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.ui.CardInfo;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.presenter.Converters;

public final class BalanceCardInfoCombiner implements ConverterWithArg {
  public static final BalanceCardInfoCombiner INSTANCE = new BalanceCardInfoCombiner();

  private BalanceCardInfoCombiner() {
  }

  @Override
  public final Object convertWith(Object balance, Object cardInfo) {
    // A wrong argument type throws ClassCastException here, before the combine step runs.
    return ApplicationComponent.combineBalanceCardInfo((Balance) balance, (CardInfo) cardInfo);
  }

  // Falls back to the interface's shared single-argument implementation.
  @Override
  public Object convert(Object o) {
    return Converters.convertWithoutArg(this, o);
  }
}
