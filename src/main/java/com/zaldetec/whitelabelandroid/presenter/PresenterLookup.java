/*
 * Returns a presenter for a class, cast to whatever type the caller expects.
 */
package com.zaldetec.whitelabelandroid.presenter;

public interface PresenterLookup {
    <P extends ViewHost> P providePresenter(Class<? extends ViewHost> cls);
}
