/*
 * Dagger Android injector for CardTransactionsActivity; its nested abstract Builder lets the
 * framework create this subcomponent for that activity.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.enabletransactions.CardTransactionsActivity;

import dagger.android.AndroidInjector;

public interface CardTransactionsSubcomponent  extends AndroidInjector<CardTransactionsActivity> {

    abstract class Builder extends AndroidInjector.Builder<CardTransactionsActivity> {}
}
