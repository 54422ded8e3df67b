/*
 * Posts an action through the scheduler with zero delay instead of running it inline.
 */
package com.zaldetec.whitelabelandroid.presenter.view;

public final class MvpDelayHelper {

    public static void postNow(RunnableScheduler scheduler, Runnable action) {
        scheduler.postDelayed(action, 0);
    }
}
