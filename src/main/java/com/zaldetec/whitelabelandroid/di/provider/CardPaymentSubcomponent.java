/*
 * Dagger Android injector for CardPaymentActivity; the nested abstract Builder lets the framework
 * create this subcomponent.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.payment.method.card.CardPaymentActivity;

import dagger.android.AndroidInjector;

public interface CardPaymentSubcomponent  extends AndroidInjector<CardPaymentActivity> {

    abstract class Builder extends AndroidInjector.Builder<CardPaymentActivity> {}
}
