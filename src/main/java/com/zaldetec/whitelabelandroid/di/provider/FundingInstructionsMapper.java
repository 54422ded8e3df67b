/*
 * Adapts ApplicationComponent.mergeFundingInstructions to the raw ConverterWithArg interface
 * through one shared, stateless instance; convert passes itself to Converters.convertWithoutArg.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.response.FundingInstructionsResponse;
import com.zaldetec.whitelabelandroid.data.pojo.instructions.Instructions;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.presenter.Converters;

public final class FundingInstructionsMapper implements ConverterWithArg {
  public static final FundingInstructionsMapper INSTANCE = new FundingInstructionsMapper();

  private FundingInstructionsMapper() {
  }

  @Override
  public final Object convertWith(Object o, Object o1) {
    // The first argument must be a FundingInstructionsResponse and the second an Instructions, or
    // the cast throws ClassCastException; null passes the cast.
    return ApplicationComponent.mergeFundingInstructions((FundingInstructionsResponse) o, (Instructions) o1);
  }

  @Override
  public Object convert(Object object) {
    return Converters.convertWithoutArg(this, object);
  }
}
