package com.zaldetec.whitelabelandroid.presenter;

import com.zaldetec.whitelabelandroid.util.Task2;

/**
 * View that can branch between two tasks on a condition.
 */
public interface ConditionalView extends MvpView {
    void runConditional(boolean condition, Task2 ifTrue, Task2 ifFalse);
}
