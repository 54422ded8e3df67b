/*
 * Static setters that fill the package-private presenterFactory and gaTracker fields of
 * BasePresenterActivity, so code in other packages can supply them.
 */
package com.zaldetec.whitelabelandroid.view.base;

import com.google.android.gms.analytics.Tracker;
import com.zaldetec.whitelabelandroid.presenter.PresenterLookup;

/**
 * Sets the package visible fields of {@link BasePresenterActivity}
 */
public final class BaseActivityInjector {

    /**
     * Overwrites any factory set before. The activity reads the field when it builds its
     * presenter.
     */
    public static <P extends BasePresenter2> void setPresenterFactory(BasePresenterActivity<P> destination,
                                                                      PresenterLookup factory) {
        destination.presenterFactory = factory;
    }

    public static <P extends BasePresenter2> void setTracker(BasePresenterActivity<P> destination,
                                                             Tracker tracker) {
        destination.gaTracker = tracker;
    }

}
