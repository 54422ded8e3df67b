/*
 * Dagger Android injector for CardDetailsActivity; the nested abstract Builder lets the framework
 * create this subcomponent.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.carddetail.CardDetailsActivity;

import dagger.android.AndroidInjector;

public interface CardDetailsSubcomponent  extends AndroidInjector<CardDetailsActivity> {

    abstract class Builder extends AndroidInjector.Builder<CardDetailsActivity> {}
}
