/*
 * Adapts ApplicationComponent.mergeAccountInfo to the raw ConverterWithArg interface through one
 * shared, stateless instance; convertWith casts and delegates, while convert passes itself to
 * Converters.convertWithoutArg.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.response.AccountInfoResponse;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountInfo;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.presenter.Converters;

public final class AccountInfoMapper implements ConverterWithArg {
  public static final AccountInfoMapper INSTANCE = new AccountInfoMapper();

  private AccountInfoMapper() {
  }

  @Override
  public final Object convertWith(Object o, Object o1) {
    // The first argument must be an AccountInfoResponse and the second an AccountInfo, or the cast
    // throws ClassCastException; a null argument passes the cast unchanged.
    return ApplicationComponent.mergeAccountInfo((AccountInfoResponse) o, (AccountInfo) o1);
  }

  @Override
  public Object convert(Object object) {
    return Converters.convertWithoutArg(this, object);
  }
}
