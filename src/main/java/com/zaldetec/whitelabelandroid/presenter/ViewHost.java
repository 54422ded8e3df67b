/*
 * Presenter contract typed by its view, which accepts an attach listener.
 */
package com.zaldetec.whitelabelandroid.presenter;

public interface ViewHost<V extends MvpView> {

    void attachListener(Listener callback);

    interface Listener {
        void onAttached(Listener hook);
    }
}
