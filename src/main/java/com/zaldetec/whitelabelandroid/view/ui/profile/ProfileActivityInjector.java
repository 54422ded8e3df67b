/*
 * Assigns the RequestOptions instance to ProfileActivity's public sessionStore field, which
 * onSignedOut later uses.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile;

import com.zaldetec.whitelabelandroid.f.options.RequestOptions;

public final class ProfileActivityInjector {
  public static void injectSessionStore(ProfileActivity instance, RequestOptions sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
