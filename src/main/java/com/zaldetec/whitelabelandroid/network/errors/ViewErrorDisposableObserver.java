/*
 * Single observer that holds its view weakly. Its onError logs every error and passes it to
 * ErrorHandler only while the view is still reachable; subclasses implement onSuccess.
 */
package com.zaldetec.whitelabelandroid.network.errors;

import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.presenter.view.ErrorDisplayView;

import io.reactivex.observers.DisposableSingleObserver;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public abstract class ViewErrorDisposableObserver<T> extends DisposableSingleObserver<T> {

    private WeakReference<MvpView> viewRef;

    public ViewErrorDisposableObserver(MvpView view) {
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
