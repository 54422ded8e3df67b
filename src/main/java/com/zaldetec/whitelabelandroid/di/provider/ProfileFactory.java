/*
 * Supplies the Profile-to-UserProfile converter for Dagger by asking
 * TransferMappers.userProfileMapper and rejecting null. No providers are involved, so get() does
 * nothing beyond that one module call.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.data.pojo.Profile;
import com.zaldetec.whitelabelandroid.data.pojo.ui.UserProfile;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFactory implements Factory<Converter<Profile, UserProfile>> {
  private final TransferMappers module;

  public ProfileFactory(TransferMappers module) {
    this.module = module;
  }

  public static ProfileFactory create(TransferMappers module) {
    return new ProfileFactory(module);
  }

  public static Converter<Profile, UserProfile> provideProxy(TransferMappers instance) {
    return provideProfile(instance);
  }

  public static Converter<Profile, UserProfile> provideProfile(TransferMappers instance) {
    // checkNotNull throws NullPointerException with this message if userProfileMapper returns
    // null.
    return Preconditions.checkNotNull(instance.userProfileMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Converter<Profile, UserProfile> get() {
    return provideProxy(module);
  }
}
