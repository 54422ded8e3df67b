/*
 * Builds ProfileInteractor instances for Dagger from five providers. Four providers feed the
 * constructor, and the fifth supplies the ProfileDao, which newInstance sets afterwards through
 * ProfileInteractorInjector. Each get() call reads every provider again and returns a new
 * interactor.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.data.db.dao.ProfileDao;
import com.zaldetec.whitelabelandroid.data.pojo.Profile;
import com.zaldetec.whitelabelandroid.data.pojo.User;
import com.zaldetec.whitelabelandroid.data.pojo.ui.UserProfile;
import com.zaldetec.whitelabelandroid.domain.repository.IdentityRepository;
import com.zaldetec.whitelabelandroid.domain.repository.SessionRepository;
import com.zaldetec.whitelabelandroid.presenter.Converter;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInteractorFactory implements Factory<ProfileInteractor> {
  /**
   * Providers are stored, not resolved, so their values are taken only when get() or newInstance
   * runs.
   */
  private final Provider<IdentityRepository> profileRepositoryProvider;

  private final Provider<SessionRepository> sessionManagerProvider;

  private final Provider<Converter<Profile, UserProfile>> profileMapperProvider;

  private final Provider<ConverterWithArg<User, UserProfile, UserProfile>> userProfileMergerProvider;

  private final Provider<ProfileDao> databaseProvider;

  public ProfileInteractorFactory(
      Provider<IdentityRepository> profileRepositoryProvider,
      Provider<SessionRepository> sessionManagerProvider,
      Provider<Converter<Profile, UserProfile>> profileMapperProvider,
      Provider<ConverterWithArg<User, UserProfile, UserProfile>> userProfileMergerProvider,
      Provider<ProfileDao> databaseProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.profileMapperProvider = profileMapperProvider;
    this.userProfileMergerProvider = userProfileMergerProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Static counterpart to the constructor; it only forwards the five providers and resolves none
   * of them.
   */
  public static ProfileInteractorFactory create(
      Provider<IdentityRepository> profileRepositoryProvider,
      Provider<SessionRepository> sessionManagerProvider,
      Provider<Converter<Profile, UserProfile>> profileMapperProvider,
      Provider<ConverterWithArg<User, UserProfile, UserProfile>> userProfileMergerProvider,
      Provider<ProfileDao> databaseProvider) {
    return new ProfileInteractorFactory(
        profileRepositoryProvider,
        sessionManagerProvider,
        profileMapperProvider,
        userProfileMergerProvider,
        databaseProvider);
  }

  public static ProfileInteractor newInstance(Provider<IdentityRepository> profileRepositoryProvider,
      Provider<SessionRepository> sessionManagerProvider,
      Provider<Converter<Profile, UserProfile>> profileMapperProvider,
      Provider<ConverterWithArg<User, UserProfile, UserProfile>> userProfileMergerProvider,
      Provider<ProfileDao> databaseProvider) {
    // The constructor does not take the DAO, so the interactor has a null database field until the
    // next line sets it.
    ProfileInteractor instance = new ProfileInteractor(profileRepositoryProvider.get(), sessionManagerProvider.get(), profileMapperProvider.get(), userProfileMergerProvider.get());
    // Must run before the instance is returned, since clearDatabase and the local-profile methods
    // read the field.
    ProfileInteractorInjector.injectDatabase(instance, databaseProvider.get());
    return instance;
  }

  @Override
  public ProfileInteractor get() {
    // Passes its stored providers to newInstance, so two get() calls yield two separate
    // interactors, and these may hold different dependencies if the providers return new objects.
    return newInstance(profileRepositoryProvider, sessionManagerProvider, profileMapperProvider, userProfileMergerProvider, databaseProvider);
  }
}
