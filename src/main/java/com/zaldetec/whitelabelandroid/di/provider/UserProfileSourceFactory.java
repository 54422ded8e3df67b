/*
 * Supplies the ConverterWithArg over User and UserProfile that the ApplicationComponent returns
 * from userProfileMerger. get(), provide() and provideChecked() chain to that one call, which is
 * made again on every get() because nothing is stored here.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.data.pojo.User;
import com.zaldetec.whitelabelandroid.data.pojo.ui.UserProfile;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileSourceFactory implements Factory<ConverterWithArg<User, UserProfile, UserProfile>> {
  private final ApplicationComponent component;

  public UserProfileSourceFactory(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public ConverterWithArg<User, UserProfile, UserProfile> get() {
    return provide(component);
  }

  public static UserProfileSourceFactory create(ApplicationComponent component) {
    return new UserProfileSourceFactory(component);
  }

  public static ConverterWithArg<User, UserProfile, UserProfile> provide(ApplicationComponent component) {
    return provideChecked(component);
  }

  public static ConverterWithArg<User, UserProfile, UserProfile> provideChecked(ApplicationComponent component) {
    // If the component returns null, Dagger's checkNotNull throws NullPointerException with this
    // message rather than passing the null on.
    return Preconditions.checkNotNull(component.userProfileMerger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
