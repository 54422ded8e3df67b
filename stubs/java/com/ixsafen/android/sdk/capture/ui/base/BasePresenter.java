// Stand-in for the identity-capture SDK's BasePresenter (the SDK is not served): the presenter's view and the
// subscriptions it holds.
package com.ixsafen.android.sdk.capture.ui.base;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V extends BaseView> {
    private V view;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public V getView() {
        return view;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
