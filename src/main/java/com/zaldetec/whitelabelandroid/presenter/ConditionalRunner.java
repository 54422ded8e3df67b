/*
 * Runs ifTrue when the condition holds and ifFalse otherwise, synchronously on the calling thread.
 */
package com.zaldetec.whitelabelandroid.presenter;

public final class ConditionalRunner {

    public static void runIf(ConditionalView mvpView, boolean condition, Runnable ifTrue, Runnable ifFalse) {
        if (condition)
            ifTrue.run();
        else
            ifFalse.run();
    }
}
