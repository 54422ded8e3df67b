/*
 * Pair of callbacks that signal the start and end of a load.
 */
package com.zaldetec.whitelabelandroid.presenter;

public interface LoadingCallbacks {
    public void onLoadStart();

    public void onLoadEnd();
}
