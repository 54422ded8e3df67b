package com.zaldetec.whitelabelandroid.network.errors;

import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.presenter.view.ErrorDisplayView;

import io.reactivex.r.b;

import java.lang.ref.WeakReference;

import k.a.a;

/**
 * Single observer that routes errors to a weakly held view.
 */
public abstract class ViewErrorSingleObserver<T> extends b<T> {

    private WeakReference<MvpView> viewRef;

    public ViewErrorSingleObserver(MvpView view) {
        this.viewRef = new WeakReference<>(view);
    }

      @Override
    public void a(Throwable e) {
        // The error is logged even when the view has already gone.
        ErrorDisplayView view = viewRef.get();
        a.b(e);
        if (view == null)
            return;
        ErrorHandler.handleError(e, view);
    }
}
