package com.zaldetec.whitelabelandroid.view.ui.profile.reports;

import com.zaldetec.whitelabelandroid.data.repository.ReportInteractor;

import f.a.c_2;

import g.a.a;

/**
 * Factory that builds a new ReportsPresenter on every get(), taking the interactor from the
 * provider at that moment.
 */
public final class ReportsPresenterFactory implements c_2<ReportsPresenter> {

    private final a<ReportInteractor> provider;

    public ReportsPresenterFactory(a<ReportInteractor> provider) {
        this.provider = provider;
    }


    public static ReportsPresenterFactory create(a<ReportInteractor> provider) {
        return new ReportsPresenterFactory(provider);
    }

    /**
     * The provider is read here and not in the constructor, so each presenter gets whatever
     * instance the provider returns at creation.
     */
    public static ReportsPresenter newInstance(a<ReportInteractor> provider) {
        return new ReportsPresenter(provider.get());
    }

    @Override
    public ReportsPresenter get() {
        return newInstance(provider);
    }
}
