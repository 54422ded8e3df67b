/*
 * Dagger Android injector for CardsFragment, with an empty builder bound to that type.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.main.cards.CardsFragment;

import dagger.android.AndroidInjector;

public interface CardsFragmentSubcomponent extends AndroidInjector<CardsFragment> {
  abstract class Builder2 extends AndroidInjector.Builder<CardsFragment> {
  }
}
