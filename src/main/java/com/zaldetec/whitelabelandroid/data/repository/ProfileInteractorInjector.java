/*
 * Sets the package-private ProfileDao field on an already built ProfileInteractor.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.data.db.dao.ProfileDao;

public final class ProfileInteractorInjector {
  public static void injectDatabase(ProfileInteractor instance, ProfileDao database) {
    instance.database = database;
  }
}
