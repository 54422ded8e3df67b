/*
 * Static setter that fills the package-private presenterFactory field of BaseBottomSheetDialog
 * from outside its package.
 */
package com.zaldetec.whitelabelandroid.view.base;

import com.zaldetec.whitelabelandroid.presenter.PresenterLookup;

/**
 * Sets the package visible fields of {@link BaseBottomSheetDialog}
 */
public final class BottomSheetInjector {

    public static <P extends BasePresenter2> void setPresenterFactory(BaseBottomSheetDialog<P> destination,
                                                                      PresenterLookup factory) {
        destination.presenterFactory = factory;
    }

}
