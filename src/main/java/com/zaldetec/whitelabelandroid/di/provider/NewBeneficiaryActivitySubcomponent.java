/*
 * Dagger Android injector for NewBeneficiaryActivity, with an empty builder bound to that activity
 * type.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create.NewBeneficiaryActivity;

import dagger.android.AndroidInjector;

public interface NewBeneficiaryActivitySubcomponent extends AndroidInjector<NewBeneficiaryActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<NewBeneficiaryActivity> {
  }
}
