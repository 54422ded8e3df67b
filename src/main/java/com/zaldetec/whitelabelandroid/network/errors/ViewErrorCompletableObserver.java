/*
 * Completable observer for view-bound calls that keeps its view only through a weak reference, so
 * a pending call does not keep the view in memory. onError always logs the error, then hands it to
 * ErrorHandler if the view is still reachable; subclasses supply onComplete.
 */
package com.zaldetec.whitelabelandroid.network.errors;

import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.presenter.view.ErrorDisplayView;

import io.reactivex.observers.DisposableCompletableObserver;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public abstract class ViewErrorCompletableObserver extends DisposableCompletableObserver {

    private WeakReference<MvpView> viewRef;

    public ViewErrorCompletableObserver(MvpView view) {
        this.viewRef = new WeakReference<>(view);
    }

      @Override
    public void onError(Throwable e) {
        ErrorDisplayView view = viewRef.get();
        Timber.e(e);
        if (view == null)
            return;
        ErrorHandler.handleError(e, view);
    }
}
