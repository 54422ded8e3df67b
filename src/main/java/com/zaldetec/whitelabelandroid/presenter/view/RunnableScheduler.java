/*
 * Posts runnables, now or after a delay in milliseconds, and shows or hides progress.
 */
package com.zaldetec.whitelabelandroid.presenter.view;

public interface RunnableScheduler {
    void postDelayed(Runnable task, long delayMillis);

    void post(Runnable task);

    void showProgress();

    void hideProgress();
}
