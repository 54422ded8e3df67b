/*
 * Dagger Android contract that injects the members of CardPinActivity, created through its nested
 * builder.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.pin.CardPinActivity;

import dagger.android.AndroidInjector;

/**
 * Injects members into CardPinActivity.
 */
public interface CardPinActivitySubcomponent extends AndroidInjector<CardPinActivity> {

    /**
     * Dagger supplies the build steps through the AndroidInjector.Builder base, which is seeded
     * with the activity.
     */
    abstract class Builder extends AndroidInjector.Builder<CardPinActivity> {}
}
