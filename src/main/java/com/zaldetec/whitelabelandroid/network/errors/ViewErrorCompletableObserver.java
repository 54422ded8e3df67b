package com.zaldetec.whitelabelandroid.network.errors;

import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.presenter.view.ErrorDisplayView;

import io.reactivex.r.a;

import java.lang.ref.WeakReference;

/**
 * Completable observer that routes errors to a weakly held view.
 */
public abstract class ViewErrorCompletableObserver extends a {

    private WeakReference<MvpView> viewRef;

    public ViewErrorCompletableObserver(MvpView view) {
        this.viewRef = new WeakReference<>(view);
    }

      @Override
    public void a(Throwable e) {
        // A weak reference lets a destroyed view be collected; errors are still logged first.
        ErrorDisplayView view = viewRef.get();
        k.a.a.b(e);
        if (view == null)
            return;
        ErrorHandler.handleError(e, view);
    }
}
