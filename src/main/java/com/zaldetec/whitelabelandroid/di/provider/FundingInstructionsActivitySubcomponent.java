/*
 * Dagger-Android injector for FundingInstructionsActivity. Its nested Builder extends
 * AndroidInjector.Builder, which creates the injector for that activity.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions.FundingInstructionsActivity;

import dagger.android.AndroidInjector;

public interface FundingInstructionsActivitySubcomponent extends AndroidInjector<FundingInstructionsActivity> {
    abstract class Builder extends AndroidInjector.Builder<FundingInstructionsActivity> {}
}
