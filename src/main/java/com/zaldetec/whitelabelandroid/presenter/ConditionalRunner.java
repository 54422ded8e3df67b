package com.zaldetec.whitelabelandroid.presenter;

import com.zaldetec.whitelabelandroid.util.Task2;

/**
 * Runs exactly one of two tasks; the view argument is not used.
 */
public final class ConditionalRunner {

    public static void runIf(ConditionalView mvpView, boolean condition, Task2 ifTrue, Task2 ifFalse) {
        if (condition)
            ifTrue.run();
        else
            ifFalse.run();
    }
}
