/*
 * Display contract driven by ErrorHandler. HTTP errors reach showResult or onUnauthorized,
 * timeouts reach showTimeoutError, other I/O failures reach showNetworkError, and any other
 * throwable reaches showError.
 */
package com.zaldetec.whitelabelandroid.presenter.view;

import com.zaldetec.whitelabelandroid.network.errors.ErrorMessage;

public interface ErrorDisplayView {
    void showMessageRes(int messageRes);

    /**
     * The title here is a boxed resource id, unlike the int titles elsewhere.
     */
    void showTitledMessage(Integer title, String message);

    void showError(String error);

    void showMessageWithAction(String message, Runnable action);

    void showMessageWithAction(int messageRes, Runnable action);

    void showTitledMessageWithAction(int titleRes, String messageText, Runnable action);

    void showTitleAndMessage(int titleRes, int messageRes);

    void showTitleAndMessageWithAction(int titleRes, int messageRes, Runnable action);

    void showResult(ErrorMessage errorMessage);

    void onUnauthorized();

    void showTimeoutError();

    void showNetworkError();

    void showThrowable(Throwable throwable);
}
