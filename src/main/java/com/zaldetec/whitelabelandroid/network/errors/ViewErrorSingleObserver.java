package com.zaldetec.whitelabelandroid.network.errors;

import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.presenter.view.ErrorDisplayView;

import io.reactivex.observers.DisposableMaybeObserver;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Maybe observer (a value, completion or an error) that routes errors to a weakly held view.
 */
public abstract class ViewErrorSingleObserver<T> extends DisposableMaybeObserver<T> {

    private WeakReference<MvpView> viewRef;

    public ViewErrorSingleObserver(MvpView view) {
        this.viewRef = new WeakReference<>(view);
    }

      @Override
    public void onError(Throwable e) {
        // The error is logged even when the view has already gone.
        ErrorDisplayView view = viewRef.get();
        Timber.e(e);
        if (view == null)
            return;
        ErrorHandler.handleError(e, view);
    }
}
