/*
 * Dagger Android injector for CardBottomSheet, with an empty builder bound to that type.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.CardBottomSheet;

import dagger.android.AndroidInjector;

public interface CardSettingsSubcomponent extends AndroidInjector<CardBottomSheet> {
  abstract class Builder2 extends AndroidInjector.Builder<CardBottomSheet> {
  }
}
