package com.zaldetec.whitelabelandroid.network.errors;

import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.presenter.view.ErrorDisplayView;

import io.reactivex.r.d_2;

import java.lang.ref.WeakReference;

import k.a.a;

/**
 * Disposable observer that routes errors to a weakly held view.
 */
public abstract class ViewErrorDisposableObserver<T> extends d_2<T> {

    private WeakReference<MvpView> viewRef;

    public ViewErrorDisposableObserver(MvpView view) {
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
