/*
 * Dagger Android injector for CardSourceActivity; the nested abstract Builder lets the framework
 * create this subcomponent.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.payment.source.card.CardSourceActivity;

import dagger.android.AndroidInjector;

public interface CardSourceSubcomponent  extends AndroidInjector<CardSourceActivity> {

    abstract class Builder extends AndroidInjector.Builder<CardSourceActivity> {}
}
