/*
 * View contract that runs one of two runnables, chosen by a boolean.
 */
package com.zaldetec.whitelabelandroid.presenter;

public interface ConditionalView extends MvpView {
    void runConditional(boolean condition, Runnable ifTrue, Runnable ifFalse);
}
