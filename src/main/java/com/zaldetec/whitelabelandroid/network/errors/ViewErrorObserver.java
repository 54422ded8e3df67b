/*
 * Observable observer that forwards items to onSuccess and ignores completion. On error it logs
 * the error and passes it to ErrorHandler if the weakly held view still exists.
 */
package com.zaldetec.whitelabelandroid.network.errors;

import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.presenter.view.ErrorDisplayView;

import io.reactivex.observers.DisposableObserver;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public abstract class ViewErrorObserver<T> extends DisposableObserver<T> {

    private WeakReference<MvpView> viewRef;

    public ViewErrorObserver(MvpView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        // Called once per emitted item, so onSuccess can run many times for one stream.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        ErrorDisplayView view = viewRef.get();
        Timber.e(e);
        if (view == null)
            return;
        ErrorHandler.handleError(e, view);
    }

    protected abstract void onSuccess(T t);
}
