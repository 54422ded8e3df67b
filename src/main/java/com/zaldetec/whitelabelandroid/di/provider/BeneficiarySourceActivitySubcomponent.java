/*
 * Per-activity injector for BeneficiarySourceActivity; its Builder follows the
 * AndroidInjector.Builder contract of seeding the activity instance and then building.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.BeneficiarySourceActivity;

import dagger.android.AndroidInjector;

public interface BeneficiarySourceActivitySubcomponent extends AndroidInjector<BeneficiarySourceActivity> {
  abstract class Builder extends AndroidInjector.Builder<BeneficiarySourceActivity> {
  }
}
