/*
 * Adapts ApplicationComponent.mergeUserProfile to the raw ConverterWithArg interface through one
 * shared, stateless instance; convert passes itself to Converters.convertWithoutArg.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.data.pojo.User;
import com.zaldetec.whitelabelandroid.data.pojo.ui.UserProfile;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.presenter.Converters;

public final class UserProfileMapper implements ConverterWithArg {
  public static final UserProfileMapper INSTANCE = new UserProfileMapper();

  private UserProfileMapper() {
  }

  @Override
  public final Object convertWith(Object o, Object o1) {
    // The arguments must be a User and a UserProfile, or the cast throws ClassCastException; null
    // passes the cast.
    return ApplicationComponent.mergeUserProfile((User) o, (UserProfile) o1);
  }

  @Override
  public Object convert(Object object) {
    return Converters.convertWithoutArg(this, object);
  }
}
