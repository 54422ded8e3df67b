package com.zaldetec.whitelabelandroid.util;

/**
 * An action with no argument and no result, run later by the code it is handed to.
 */
public interface Task2 {
    void run();
}
