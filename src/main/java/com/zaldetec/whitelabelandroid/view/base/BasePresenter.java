package com.zaldetec.whitelabelandroid.view.base;

import com.zaldetec.whitelabelandroid.presenter.MvpView;

/**
 * Presenter base of the fragments that need no two-factor gate; the view, disposables and pending
 * actions are handled by {@link BasePresenter2}, so fragment and activity bases can hold either.
 */
public abstract class BasePresenter<V extends MvpView> extends BasePresenter2<V> {
}
