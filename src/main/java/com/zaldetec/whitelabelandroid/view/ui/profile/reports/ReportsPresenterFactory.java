/*
 * Dagger factory that builds a ReportsPresenter from a ReportInteractor provider.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.reports;

import com.zaldetec.whitelabelandroid.data.repository.ReportInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportsPresenterFactory implements Factory<ReportsPresenter> {

    private final Provider<ReportInteractor> provider;

    public ReportsPresenterFactory(Provider<ReportInteractor> provider) {
        this.provider = provider;
    }


    public static ReportsPresenterFactory create(Provider<ReportInteractor> provider) {
        return new ReportsPresenterFactory(provider);
    }

    /**
     * Calls provider.get() on each use, so every get() call yields a new ReportsPresenter built
     * with whatever interactor the provider returns at that moment.
     */
    public static ReportsPresenter newInstance(Provider<ReportInteractor> provider) {
        return new ReportsPresenter(provider.get());
    }

    @Override
    public ReportsPresenter get() {
        return newInstance(provider);
    }
}
