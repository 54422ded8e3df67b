package com.zaldetec.whitelabelandroid.view.base;

import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.presenter.ViewHost;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePresenter2<V extends MvpView> implements ViewHost<V> {

    public V view;

    /**
     * Disposed only in destroy; viewDisposables are disposed on each detachView too.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private List<Disposable> viewDisposables = new ArrayList<>();
    /**
     * Listeners queued while no view is attached; each runs once on the next attach or bind.
     */
    private List<ViewHost.Listener> pendingActions = new ArrayList<>();

    private void runPendingActions() {
        for (ViewHost.Listener listener : pendingActions) {
            // Null entries are skipped; each listener gets itself as its argument.
            if (listener != null) listener.onAttached(listener);
        }
        // Cleared after the loop, so a listener added during the loop from attachListener runs at
        // once, since a view is already set.
        pendingActions.clear();
    }

    /**
     * attaches the supplied view to this presenter and runs any pending actions
     */
    public void attachView(V view) {
        this.view = view;
        runPendingActions();
    }

    /**
     * binds to the given view and runs any pending actions
     */
    public void bindView(V view) {
        this.view = view;
        runPendingActions();
    }

    /**
     * true if a view has been attached to this presenter
     */
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * invoked to dispose of any active disposables
     */
    public void destroy() {
        disposeDisposables();
        disposeViewDisposables();
    }

    /**
     * detaches any bound view and disposes of any disposables registered
     * as view disposables
     */
    public void detachView() {
        this.view = null;
        disposeViewDisposables();
    }

    /**
     * adds a disposable that should be thrown away when the current view is detached
     */
    protected void addViewDisposable(Disposable disposable) {
        viewDisposables.add(disposable);
    }

    /**
     * adds a disposable that should be thrown away when the presenter is destroyed
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * adds the supplied disposable lazily once a view is attached
     */
    public void addDisposableWhenAttached(Disposable disposable) {
        // Before a view is attached the disposable sits in a pending action and is not disposed by
        // destroy until it has been added.
        attachListener(listener -> disposables.add(disposable));
    }

    /**
     * disposes view disposables
     */
    protected void disposeViewDisposables() {
        for (Disposable disposable : viewDisposables) {
            disposable.dispose();
        }
        viewDisposables.clear();
    }

    @Override public void attachListener(Listener listener) {
        // With a view present the listener runs at once and is never queued.
        if (isViewAttached()) {
            listener.onAttached(listener);
        } else {
            pendingActions.add(listener);
        }
    }

    /**
     * disposes active disposables
     */
    protected void disposeDisposables() {
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }
}
