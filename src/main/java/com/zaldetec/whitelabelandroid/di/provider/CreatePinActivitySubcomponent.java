/*
 * Dagger-Android injector for CreatePinActivity. Its nested Builder extends
 * AndroidInjector.Builder to create the injector.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.signin.createpin.CreatePinActivity;

import dagger.android.AndroidInjector;

public interface CreatePinActivitySubcomponent  extends AndroidInjector<CreatePinActivity> {
    abstract class Builder extends AndroidInjector.Builder<CreatePinActivity> {}
}
