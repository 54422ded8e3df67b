/*
 * Dagger Android injector for CardActivationInputActivity; its nested abstract Builder lets the
 * framework build this subcomponent to inject that activity.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.input.CardActivationInputActivity;

import dagger.android.AndroidInjector;

public interface CardActivationInputSubcomponent  extends AndroidInjector<CardActivationInputActivity> {

    abstract class Builder extends AndroidInjector.Builder<CardActivationInputActivity> {}
}
