/*
 * Combines a List and an AccountInfo into a new AccountData, through one shared instance made by
 * the private constructor.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountData;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountInfo;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.presenter.Converters;

import java.util.List;

public final class AccountDataCombiner implements ConverterWithArg {
  public static final AccountDataCombiner INSTANCE = new AccountDataCombiner();

  private AccountDataCombiner() {
  }

  @Override
  public final Object convertWith(Object from, Object arg) {
    // Raw casts: a non-null from that is not a List, or an arg that is not an AccountInfo, throws
    // ClassCastException here.
    return new AccountData((List)from,(AccountInfo)arg);
  }

  @Override
  public Object convert(Object from) {
    // For calls without an argument, this combiner and the input go to
    // Converters.convertWithoutArg, which decides how convertWith is reached.
    return Converters.convertWithoutArg(this, from);
  }
}
